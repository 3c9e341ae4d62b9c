/*
 * Read-only once Gson fills it from the list that ListAdSave reads.
 */
package com.wd.ad.models;

//广告平台 code 及其展示次数 number
public class AdBean {
    private int code;
    private int number;

    public int getCode() {
        return code;
    }

    public int getNumber() {
        return number;
    }
}
