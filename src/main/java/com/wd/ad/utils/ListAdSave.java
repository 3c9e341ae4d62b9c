/*
 * Reads the ad platform list saved as JSON under "list" in the "ad_list" preferences and parses it
 * with Gson into AdBean objects. This class only reads and never writes.
 */
package com.wd.ad.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wd.ad.models.AdBean;

import java.util.List;

//本机保存的广告平台列表, 没有时为 null
public class ListAdSave {
    private final Context context;

    public ListAdSave(Context context) {
        this.context = context;
    }

    public List<AdBean> getDataList() {
        String json = context.getSharedPreferences("ad_list", Context.MODE_PRIVATE).getString("list", "");
        // The TypeToken keeps the element type, so Gson builds AdBean objects instead of maps.
        return new Gson().fromJson(json, new TypeToken<List<AdBean>>() {
        }.getType());
    }
}
