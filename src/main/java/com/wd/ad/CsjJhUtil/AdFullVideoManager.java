/*
 * Wraps one full-screen video slot. Each loadAdWithCallback creates a new GMFullVideoAd for the
 * unit id and loads it with the callback given at construction. getFullVideoAd returns that object
 * so it can be shown. The print methods log load results or readiness and do nothing until a load
 * has started.
 */
package com.wd.ad.CsjJhUtil;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;

/**
 * 全屏视频代码位管理器
 */

public class AdFullVideoManager {
    private static final String TAG = "AdFullVideoManager";
    private final Activity mActivity;
    private final GMFullVideoAdLoadCallback mLoadCallback;
    /**
     * Null before the first load; each load replaces it.
     */
    private GMFullVideoAd mFullVideoAd;

    public AdFullVideoManager(Activity activity, GMFullVideoAdLoadCallback loadCallback) {
        mActivity = activity;
        mLoadCallback = loadCallback;
    }

    public void loadAdWithCallback(String adUnitId, int orientation) {
        mFullVideoAd = new GMFullVideoAd(mActivity, adUnitId);
        mFullVideoAd.loadAd(mLoadCallback);
    }

    public GMFullVideoAd getFullVideoAd() {
        return mFullVideoAd;
    }

    public void printLoadAdInfo() {
        if (mFullVideoAd != null) Log.d(TAG, "full video load infos: " + mFullVideoAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        if (mFullVideoAd != null) Log.d(TAG, "full video load fail infos: " + mFullVideoAd.getAdLoadInfoList());
    }

    public void printShowAdInfo() {
        // isReady reports whether the loaded ad can be shown at this moment.
        if (mFullVideoAd != null) Log.d(TAG, "full video show, ready: " + mFullVideoAd.isReady());
    }
}
