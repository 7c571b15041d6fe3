/*
 * Generic reply wrapper: an error code plus a payload that Gson reads from the JSON key "user".
 */
package com.alnoto.housekeeper.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 网络请求数据结构
 * 
 * 
 */
public class HttpResult<T> {
	public int errcode;

    @SerializedName("user")
    public T data;


	@Override
	public String toString() {
		return "HttpResult{" +
				"errcode=" + errcode +
				", data=" + data +
				'}';
	}
}
