/*
 * Read-only record of one paid service: title, username, score and price as strings, a message and
 * the creation time. It has getters only and no setters, and IncomeRecordItem reuses it unchanged.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 我的账户: a paid service
 */
public class AccountList {
    private String title;
    private String username;
    private String score;
    private String price;
    private String msg;
    private String create_time;

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getScore() {
        return score;
    }

    public String getPrice() {
        return price;
    }

    public String getMsg() {
        return msg;
    }

    public String getCreate_time() {
        return create_time;
    }
}
