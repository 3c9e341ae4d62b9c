/*
 * Both values arrive as text; callers parse balance with Double.parseDouble before converting it
 * to yuan.
 */
package com.wd.ad.models;

//金币结果: 本次金币 coin, 新余额 balance
public class BaseBeanJinbi extends BaseInfoBean {
    private String coin;
    private String balance;

    public String getCoin() {
        return coin;
    }

    public String getBalance() {
        return balance;
    }
}
