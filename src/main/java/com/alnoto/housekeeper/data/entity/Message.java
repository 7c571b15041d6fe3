/*
 * Message record whose public string fields, among them ids, names, type, text, status and
 * creation time, Gson fills from JSON keys of the same names; toString prints every field in
 * declaration order.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 消息实体
 * 
 * 
 */
public class Message {
	public String id;
	public String uid;
	public String username;
	public String fuid;
	public String type;
	public String msg;
	public String create_time;
	public String status;
	public String avatar;
	public String content;
	public String title;
	@Override
	public String toString() {
		return "Message{" +
				"id='" + id + '\'' +
				", uid='" + uid + '\'' +
				", username='" + username + '\'' +
				", fuid='" + fuid + '\'' +
				", type='" + type + '\'' +
				", msg='" + msg + '\'' +
				", create_time='" + create_time + '\'' +
				", status='" + status + '\'' +
				", avatar='" + avatar + '\'' +
				", content='" + content + '\'' +
				", title='" + title + '\'' +
				'}';
	}
}
