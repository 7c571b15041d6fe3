/*
 * One service record inside a TimeAxis entry: content, time, pingjia_score and pingjia_content,
 * and its Image pictures. It is Serializable, so Image must be Serializable as well for a Record
 * to be written out.
 */
package com.alnoto.housekeeper.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 服务记录
 */
public class Record implements Serializable {
    private String id;
    private String create_time;
    private String content;
    private String pingjia_score;
    private String pingjia_content;
    private List<Image> pics;

    public String getId() {
        return id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public String getPingjia_score() {
        return pingjia_score;
    }

    public String getPingjia_content() {
        return pingjia_content;
    }

    public List<Image> getPics() {
        return pics;
    }
}
