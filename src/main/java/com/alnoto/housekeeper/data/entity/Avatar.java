/*
 * Server reply with an error code and an avatar value, both kept as text.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 头像数据
 * 
 * 
 */
public class Avatar {
	public String errorcode;

	public String avatar;

	@Override
	public String toString() {
		return "Avatar{" + "errorcode='" + errorcode + '\'' + ", avatar='"
				+ avatar + '\'' + '}';
	}

}
