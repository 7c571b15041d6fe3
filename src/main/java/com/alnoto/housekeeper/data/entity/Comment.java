/*
 * Holds a commenter's name, the creation time and the text, with setters so it can also be built
 * in code. It must stay Serializable, because DoctorWay holds Comment fields and serializing a
 * DoctorWay fails if they are not.
 */
package com.alnoto.housekeeper.data.entity;

import java.io.Serializable;

/**
 * 评论
 */
public class Comment implements Serializable {
    private String name;
    private String create_time;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
