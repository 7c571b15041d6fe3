/*
 * Profile of the current worker: public fields for the editable details, and getters for gcount,
 * money and the certificate list. MyCardActivity builds its card from it.
 */
package com.alnoto.housekeeper.data.entity;

import java.util.List;

/**
 * 个人资料; sex "0" is male, money is in hundredths.
 */
public class Info {
    public String name;
    public String sex;
    public String birthyear;
    public String birthmonth;
    public String birthday;
    public String adress;
    public String xueli;
    public String jiating;
    public String jiazhengjingli;
    public String content;
    public String province;
    public String city;
    private String gcount;
    /**
     * E.g. "35000" stands for 350 yuan.
     */
    private String money;
    private List<Zhengshu> zhengshu;

    public String getGcount() {
        return gcount;
    }

    public String getMoney() {
        return money;
    }

    public List<Zhengshu> getZhengshu() {
        return zhengshu;
    }
}
