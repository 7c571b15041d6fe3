/*
 * Read-only row that joins a person's details (username, age, avatar, uid) with one order
 * (order_id, title, order_price, status). Every value is a string, age and price included, so
 * callers parse numbers themselves. The f-prefixed fields fcount, fcreate_time and fstatus are
 * separate values alongside the plain status.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 雇主(病人), one row per order of the worker
 */
public class Patient {
    private String username;
    private String age;
    private String fcount;
    private String title;
    private String fcreate_time;
    private String order_price;
    private String status;
    private String avatar;
    private String order_id;
    private String uid;
    private String fstatus;

    public String getUsername() {
        return username;
    }

    public String getAge() {
        return age;
    }

    public String getFcount() {
        return fcount;
    }

    public String getTitle() {
        return title;
    }

    public String getFcreate_time() {
        return fcreate_time;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getStatus() {
        return status;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getUid() {
        return uid;
    }

    public String getFstatus() {
        return fstatus;
    }
}
