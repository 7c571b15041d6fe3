/*
 * Read-only past service record: content, time, score, fcontent and a pic list of Image. It is
 * Serializable, so Image must be too. Its picture list is named pic, not pics as in Record, so it
 * binds to a different key.
 */
package com.alnoto.housekeeper.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 历史服务记录
 */
public class RecordHistoryItem implements Serializable {
    private String id;
    private String create_time;
    private String content;
    private String score;
    private String fcontent;
    private List<Image> pic;

    public String getId() {
        return id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public String getScore() {
        return score;
    }

    public String getFcontent() {
        return fcontent;
    }

    public List<Image> getPic() {
        return pic;
    }
}
