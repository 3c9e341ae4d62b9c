/*
 * One withdrawal record parsed by Gson; amount, time and account number are kept as text exactly
 * as the server sends them.
 */
package com.wd.ad.models;

//提现记录: status 0 申请中, 1 已处理, 2 已驳回
public class TxItemBean {
    private String amount;
    private String created_at;
    private String zfb_number;
    private int status;

    public String getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getZfb_number() {
        return zfb_number;
    }

    public int getStatus() {
        return status;
    }
}
