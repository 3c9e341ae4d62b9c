/*
 * Manages one splash slot. loadSplashAd creates a GMSplashAd for the unit id and attaches the
 * display listener. It then loads the ad with the fallback network request from SplashUtils,
 * reporting through the load callback given at construction. getSplashAd returns the last created
 * ad, or null before any load.
 */
package com.wd.ad.CsjJhUtil;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

/**
 * 开屏代码位管理器
 */

public class AdSplashManager {
    private static final String TAG = "AdSplashManager";
    private final Activity mActivity;
    private final GMSplashAdLoadCallback mLoadCallback;
    private final GMSplashAdListener mListener;
    private GMSplashAd mSplashAd;

    public AdSplashManager(Activity activity, boolean forceLoadBottom, GMSplashAdLoadCallback loadCallback, GMSplashAdListener listener) {
        mActivity = activity;
        mLoadCallback = loadCallback;
        mListener = listener;
    }

    public void loadSplashAd(String adUnitId) {
        mSplashAd = new GMSplashAd(mActivity, adUnitId);
        // The display listener is set before loading, so events fired during or right after the
        // load reach it.
        mSplashAd.setAdSplashListener(mListener);
        //兜底：穿山甲网络
        mSplashAd.loadAd(SplashUtils.getGMNetworkRequestInfo(), mLoadCallback);
    }

    public GMSplashAd getSplashAd() {
        return mSplashAd;
    }

    public void printInfo() {
        if (mSplashAd != null) Log.d(TAG, "ad load infos: " + mSplashAd.getAdLoadInfoList());
    }
}
