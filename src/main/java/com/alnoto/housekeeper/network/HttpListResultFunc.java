/*
 * Unwraps an HttpListResult inside an Rx map step, returning data when errcode is 1 and otherwise
 * throwing so the stream errors.
 */
package com.alnoto.housekeeper.network;

import com.alnoto.housekeeper.data.entity.HttpListResult;

import rx.functions.Func1;

public class HttpListResultFunc<T> implements Func1<HttpListResult<T>, T> {

    @Override
    public T call(HttpListResult<T> tHttpResult) {
        // Only errcode 1 passes; 0, for example, throws with the message "0" followed by dashes.
        if (tHttpResult.errcode == 1)
            return tHttpResult.data;
        else throw new RuntimeException(tHttpResult.errcode + "-------------------------------------------");
    }

}
