/*
 * Stand-in for top.zibin Luban's listener (see Luban), which no registry here serves.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
