/*
 * Service record whose fields, price and timestamps included, are all private strings; with no
 * setters shown, values come in only through reflection such as Gson, and toString prints all ten
 * fields.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 服务实体
 * 
 * 
 */
public class Service {
	private String id;
	private String title;
	private String frequency;
	private String content;
	private String price;
	private String pid;
	private String create_time;
	private String update_time;
	private String is_del;
	private String status;
	@Override
	public String toString() {
		return "Service{" +
				"id='" + id + '\'' +
				", title='" + title + '\'' +
				", frequency='" + frequency + '\'' +
				", content='" + content + '\'' +
				", price='" + price + '\'' +
				", pid='" + pid + '\'' +
				", create_time='" + create_time + '\'' +
				", update_time='" + update_time + '\'' +
				", is_del='" + is_del + '\'' +
				", status='" + status + '\'' +
				'}';
	}
}
