/*
 * Gson target for a list of other apps, each with a name, an image address and a link address.
 * Unlike the other replies, it has no code or info fields.
 */
package com.wd.ad.models;

import java.util.List;

//更多应用列表
public class MoreBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String appname;
        private String img;
        private String href;

        public String getAppname() {
            return appname;
        }

        public String getImg() {
            return img;
        }

        public String getHref() {
            return href;
        }
    }
}
