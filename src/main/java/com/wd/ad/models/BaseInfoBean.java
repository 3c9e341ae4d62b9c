/*
 * Parent of the reply beans; callers treat code 1 as success and show info otherwise.
 */
package com.wd.ad.models;

//服务器返回的基础结构 {code, info}
public class BaseInfoBean {
    private int code;
    private String info;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
