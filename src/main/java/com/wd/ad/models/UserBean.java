/*
 * Stored user record, parsed from the login reply and saved as JSON. The base activity reads its
 * name, avatar, balance, team size, invite code and watering fields to fill pages.
 */
package com.wd.ad.models;

//登录用户; hours = 最近浇水的日(DAY_OF_YEAR), count = 当日浇水次数
public class UserBean {
    /**
     * Defaults to "" so a blank user sends an empty unionId. Gson uses the no-argument constructor
     * here, so fields missing from the JSON keep these defaults.
     */
    private String unionId = "";
    private String name;
    private String avatar;
    private String phonenumber;
    private String recommend_code;
    private String precommend_code;
    private int teamnumber;
    /**
     * Coins kept as numeric text; "0" lets a blank user pass Double.parseDouble.
     */
    private String balance = "0";
    private String zfb_number;
    private String zfb_name;
    private int hours;
    private int count;

    public String getUnionId() {
        return unionId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getRecommend_code() {
        return recommend_code;
    }

    public String getPrecommend_code() {
        return precommend_code;
    }

    public int getTeamnumber() {
        return teamnumber;
    }

    public String getBalance() {
        return balance;
    }

    public String getZfb_number() {
        return zfb_number;
    }

    public String getZfb_name() {
        return zfb_name;
    }

    public int getHours() {
        return hours;
    }

    public int getCount() {
        return count;
    }
}
