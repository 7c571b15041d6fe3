/*
 * User record with id, name and avatar; CommAppContext stores it as JSON in preferences.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 用户实体
 * 
 * 
 */
public class User {
	public String uid;
	public String user_name;
	public String avatar;
	@Override
	public String toString() {
		return "User{" +
				"uid='" + uid + '\'' +
				", user_name='" + user_name + '\'' +
				", avatar='" + avatar + '\'' +
				'}';
	}
}
