/*
 * Immutable pair of an entry's label and int icon; the constructor fixes both, and afterwards they
 * are only read.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 账户页的一个入口: its name and icon.
 */
public class AccountView {
    private String name;
    private int image;

    public AccountView(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
