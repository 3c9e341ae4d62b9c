/*
 * Wraps one inflated item view and caches child views by id in a SparseArray, so findViewById runs
 * only on the first request for each id. The holder stores itself as the view's tag, so it can be
 * recovered from the view.
 */
package com.w.juxiangshenghuo;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    private final SparseArray<View> mViews;
    private final View mConvertView;
    private int mPosition;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        this.mViews = new SparseArray<>();
        // With attachToRoot false, the parent only supplies layout params and the caller must add
        // the view itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // setTag
        mConvertView.setTag(this);
    }


    /**
     * 获取到ViewHolder
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {
        // Returns a newly inflated holder on every call.
        return new ViewHolder(context, parent, layoutId, position);
    }


    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        // SparseArray returns null both for a missing key and for a stored null, so an id not
        // found in the layout is searched again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong subtype throws ClassCastException at the
        // caller's assignment, not here.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
