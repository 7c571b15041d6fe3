/*
 * Read-only id and images string of one album picture; Zhengshu extends it unchanged.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 相册图片
 */
public class AlbumInfo {
    private String id;
    private String images;

    public String getId() {
        return id;
    }

    public String getImages() {
        return images;
    }
}
