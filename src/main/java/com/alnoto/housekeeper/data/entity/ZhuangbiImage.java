/*
 * Pairs an image URL with its description; toString prints the description first.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 图片及描述
 * 
 * 
 */
public class ZhuangbiImage {

	public String image_url;
	public String description;

	@Override
	public String toString() {
		return "ZhuangbiImage{" +
				"description='" + description + '\'' +
				", image_url='" + image_url + '\'' +
				'}';
	}
}
