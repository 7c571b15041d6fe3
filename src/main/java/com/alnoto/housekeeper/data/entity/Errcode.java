/*
 * Holds only the numeric error code of a server reply.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 错误码
 * 
 * 
 */
public class Errcode {
	public int errcode;

	@Override
	public String toString() {
		return "Errcode{" + "errcode=" + errcode + '}';
	}
}
