/*
 * Withdrawal-record reply; the records sit one level down, under data.list, each parsed into a
 * TxItemBean.
 */
package com.wd.ad.models;

import java.util.List;

//提现记录一页
public class TxBean extends BaseInfoBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<TxItemBean> list;

        public List<TxItemBean> getList() {
            return list;
        }
    }
}
