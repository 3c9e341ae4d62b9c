/*
 * Manages one rewarded-video slot. loadAdWithCallback creates a new GMRewardAd for the given unit
 * id and loads it with the callback set at construction. getGMRewardAd then returns that instance
 * to show. The log helpers print load info or readiness and skip silently before any load.
 */
package com.wd.ad.CsjJhUtil;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

/**
 * 激励代码位管理器
 */

public class AdRewardManager {
    private static final String TAG = "AdRewardManager";
    private final Activity mActivity;
    private final GMRewardedAdLoadCallback mLoadCallback;
    /**
     * Null before the first load; replaced by every later load.
     */
    private GMRewardAd mGMRewardAd;

    public AdRewardManager(Activity activity, ICallBack<BackBean> back, GMRewardedAdLoadCallback loadCallback) {
        mActivity = activity;
        mLoadCallback = loadCallback;
    }

    public void loadAdWithCallback(String adUnitId, int orientation) {
        mGMRewardAd = new GMRewardAd(mActivity, adUnitId);
        mGMRewardAd.loadAd(mLoadCallback);
    }

    public GMRewardAd getGMRewardAd() {
        return mGMRewardAd;
    }

    public void printLoadAdInfo() {
        if (mGMRewardAd != null) Log.d(TAG, "reward ad load infos: " + mGMRewardAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        if (mGMRewardAd != null) Log.d(TAG, "reward ad load fail infos: " + mGMRewardAd.getAdLoadInfoList());
    }

    public void printShowAdInfo() {
        // Readiness tells whether the rewarded ad can be shown now.
        if (mGMRewardAd != null) Log.d(TAG, "reward ad show, ready: " + mGMRewardAd.isReady());
    }
}
