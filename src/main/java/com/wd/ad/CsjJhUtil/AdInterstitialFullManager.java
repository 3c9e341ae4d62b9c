/*
 * Holds one interstitial-full ad slot, with its load callback fixed at construction. Every
 * loadAdWithCallback builds a new GMInterstitialFullAd for the unit id and starts loading it. The
 * getter exposes that instance so the caller can show it from the callback. The logging helpers
 * check for null, so they do nothing before the first load.
 */
package com.wd.ad.CsjJhUtil;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * 插全屏代码位管理器
 */

public class AdInterstitialFullManager {
    private static final String TAG = "AdInterstitialFull";
    private final Activity mActivity;
    private final GMInterstitialFullAdLoadCallback mLoadCallback;
    /**
     * Replaced on each load; null until the first one.
     */
    private GMInterstitialFullAd mInterstitialFullAd;

    public AdInterstitialFullManager(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        mActivity = activity;
        mLoadCallback = loadCallback;
    }

    public void loadAdWithCallback(String adUnitId) {
        mInterstitialFullAd = new GMInterstitialFullAd(mActivity, adUnitId);
        mInterstitialFullAd.loadAd(mLoadCallback);
    }

    public GMInterstitialFullAd getGMInterstitialFullAd() {
        return mInterstitialFullAd;
    }

    public void printLoadAdInfo() {
        if (mInterstitialFullAd != null) Log.d(TAG, "interstitial load infos: " + mInterstitialFullAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        // Logs the same list as printLoadAdInfo; it is meant to be called from the load-failure
        // path.
        if (mInterstitialFullAd != null) Log.d(TAG, "interstitial load fail infos: " + mInterstitialFullAd.getAdLoadInfoList());
    }

    public void printShowAdInfo() {
        if (mInterstitialFullAd != null) Log.d(TAG, "interstitial show, ready: " + mInterstitialFullAd.isReady());
    }
}
