/*
 * Order summary: id, uid, title and time are public fields, while price, ycprice, status and score
 * are strings behind getters, left for the caller to parse.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 订单
 */
public class Order {
    public String id;
    public String uid;
    public String title;
    public String create_time;
    private String price;
    private String ycprice;
    private String status;
    private String score;

    public String getPrice() {
        return price;
    }

    public String getYcprice() {
        return ycprice;
    }

    public String getStatus() {
        return status;
    }

    public String getScore() {
        return score;
    }
}
