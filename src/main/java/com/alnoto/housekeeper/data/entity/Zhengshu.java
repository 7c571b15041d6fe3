package com.alnoto.housekeeper.data.entity;

/**
 * 证书图片: stored and deleted like an album picture.
 */
public class Zhengshu extends AlbumInfo {
}
