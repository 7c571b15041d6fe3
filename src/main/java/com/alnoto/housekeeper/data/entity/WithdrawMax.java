/*
 * Read-only cap; WithdrawActivity shows "20000" as 最多可提现：200.0元.
 */
package com.alnoto.housekeeper.data.entity;

/**
 * 最多可提现金额, in hundredths
 */
public class WithdrawMax {
    private String money;

    public String getMoney() {
        return money;
    }
}
