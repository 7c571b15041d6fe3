/*
 * One withdrawal: money, status and creation time as strings, e.g. money "5000" for 50 yuan.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 提现记录; money in hundredths
 */
public class WithdrawItem {
    private String money;
    private String status;
    private String create_time;

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
