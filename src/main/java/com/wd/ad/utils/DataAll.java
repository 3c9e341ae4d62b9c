/*
 * Persists a single AllBean as JSON under the key "all" in the "data_all" preferences. getDataList
 * parses a fresh copy on each call, so changes must be written back with setDataList.
 */
package com.wd.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wd.ad.models.AllBean;

//本机保存的广告计数, 首次保存前为 null
public class DataAll {
    private final SharedPreferences sp;

    public DataAll(Context context) {
        sp = context.getSharedPreferences("data_all", Context.MODE_PRIVATE);
    }

    public AllBean getDataList() {
        return new Gson().fromJson(sp.getString("all", ""), AllBean.class);
    }

    public void setDataList(AllBean bean) {
        // apply() writes to disk in the background; reads in this process see the new value at
        // once.
        sp.edit().putString("all", new Gson().toJson(bean)).apply();
    }
}
