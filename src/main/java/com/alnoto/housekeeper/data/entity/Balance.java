/*
 * Read-only balance string; WithdrawActivity parses it, so "1250" shows as 12.5元.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 余额, in hundredths
 */
public class Balance {
    private String money;

    public String getMoney() {
        return money;
    }
}
