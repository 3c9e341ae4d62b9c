/*
 * SimpleAdapter for the withdrawal amount grid that also sets each cell's background. Only
 * position 0 gets the outlined background, so the first amount looks selected when the grid is
 * first drawn, matching TxActivity's starting index of 0.
 */
package com.wd.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Map;

public class TxNumAdapter extends SimpleAdapter {
    private Context context;
    private List<Map<String, Object>> dataList;

    public TxNumAdapter(Context context, List<? extends Map<String, ?>> data,
                        int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.dataList = (List<Map<String, Object>>) data;
        this.context = context;
    }

    /**
     * The background depends only on position, not on the selection stored in TxActivity. The
     * activity's click handler repaints the cells after a choice is made.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout v = (LinearLayout) super.getView(position, convertView,
                parent);
        if (position == 0) {
            v.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fff8f6_5dp_line));
        } else {
            v.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fff8f6_5dp));
        }
        return v;
    }
}
