package com.alnoto.housekeeper.data.entity;

/**
 * 服务记录的回复
 */
public class ServiceReplyItem {
    private String user_name;
    private String content;
    private String create_time;

    public String getUser_name() {
        return user_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
