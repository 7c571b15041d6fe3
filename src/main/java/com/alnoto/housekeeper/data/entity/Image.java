/*
 * Serializable holder of one image string, kept in the field images.
 */
package com.alnoto.housekeeper.data.entity;

import java.io.Serializable;

/**
 * 图片
 * 
 * 
 */
public class Image implements Serializable{
	public String images;
}
