package com.alnoto.housekeeper.data.entity;

/**
 * 证书图片
 */
public class Zhengshu {
    private String id;
    private String images;

    public String getId() {
        return id;
    }

    public String getImages() {
        return images;
    }
}
