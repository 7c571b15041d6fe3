package com.alnoto.housekeeper.data.entity;

/**
 * 收入记录
 */
public class IncomeRecordItem {
    private String title;
    private String username;
    private String score;
    private String price;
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

    public String getCreate_time() {
        return create_time;
    }
}
