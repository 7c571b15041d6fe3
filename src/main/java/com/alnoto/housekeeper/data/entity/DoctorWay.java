/*
 * One consultation as read back: ids, text and time, a list of Image pictures, the reply and the
 * comments, all read-only. Because DoctorWay is Serializable, every nested type it holds, Image
 * and Comment alike, must be Serializable too, or writing it out throws NotSerializableException.
 */
package com.alnoto.housekeeper.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 医生通道的一条咨询: its pictures, the doctor's reply (news) and the comments on it.
 */
public class DoctorWay implements Serializable {
    private String id;
    private String uid;
    private String com_id;
    private String content;
    private String create_time;
    private List<Image> pics;
    /**
     * The reply reuses Comment, so it carries a name, time and content like any comment.
     */
    private Comment news;
    private List<Comment> comment;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getCom_id() {
        return com_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<Image> getPics() {
        return pics;
    }

    public Comment getNews() {
        return news;
    }

    public List<Comment> getComment() {
        return comment;
    }
}
