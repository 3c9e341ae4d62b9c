/*
 * Team-list reply; each entry is a full UserBean, of which only the name and invite code are
 * shown.
 */
package com.wd.ad.models;

import java.util.List;

//邀请码/团队列表结果
public class YqmBean extends BaseInfoBean {
    private List<UserBean> data;

    public List<UserBean> getData() {
        return data;
    }
}
