/*
 * Reply whose data field is a plain string, parsed by Gson.
 */
package com.wd.ad.models;

public class BaseStringBean extends BaseInfoBean {
    private String data;

    public String getData() {
        return data;
    }
}
