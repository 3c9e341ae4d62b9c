/*
 * Login reply; data holds the user that gets saved as JSON under "userinfo".
 */
package com.wd.ad.models;

public class LoginBean extends BaseInfoBean {
    private UserBean data;

    public UserBean getData() {
        return data;
    }
}
