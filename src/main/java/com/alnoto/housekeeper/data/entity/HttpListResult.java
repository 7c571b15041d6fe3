/*
 * Generic reply wrapper whose payload Gson reads from the JSON key "list", alongside an error code
 * and an order id.
 */
package com.alnoto.housekeeper.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 网络请求数据结构
 * 
 * 
 */
public class HttpListResult<T> {
	public int errcode;
	public String order_id;

    @SerializedName("list")
	public T data;

	@Override
	public String toString() {
		return "HttpListResult{" + "errcode=" + errcode
				+ ", data=" + data + ", order_id='" + order_id + '\''
				+ '}';
	}
}
