/*
 * Wraps one banner slot of the ad mediation SDK. The caller supplies the activity and all three
 * callbacks once. Each loadAdWithCallback then builds a fresh GMBannerAd for the given unit id,
 * attaches the listeners and starts loading it. getBannerAd hands that object back for display
 * once the load callback fires. The print methods only log its state and do nothing before the
 * first load.
 */
package com.wd.ad.CsjJhUtil;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;

/**
 * 横幅代码位管理器
 */

public class AdBannerManager {
    private static final String TAG = "AdBannerManager";
    private final Activity mActivity;
    private final GMBannerAdLoadCallback mLoadCallback;
    private final GMBannerAdListener mAdBannerListener;
    private final GMNativeToBannerListener mNativeToBannerListener;
    /**
     * Null until loadAdWithCallback is first called; every later load replaces it.
     */
    private GMBannerAd mBannerAd;

    public AdBannerManager(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener listener, GMNativeToBannerListener nativeToBannerListener) {
        mActivity = activity;
        mLoadCallback = loadCallback;
        mAdBannerListener = listener;
        mNativeToBannerListener = nativeToBannerListener;
    }

    /**
     * The listeners are attached before loadAd, so events raised during the load reach them.
     * Calling this again replaces the previous banner object.
     */
    public void loadAdWithCallback(String adUnitId) {
        mBannerAd = new GMBannerAd(mActivity, adUnitId);
        //原生转横幅，未设置时为普通横幅
        mBannerAd.setNativeToBannerListener(mNativeToBannerListener);
        mBannerAd.setAdBannerListener(mAdBannerListener);
        mBannerAd.loadAd(mLoadCallback);
    }

    public GMBannerAd getBannerAd() {
        return mBannerAd;
    }

    public void printLoadAdInfo() {
        // Logs the per-network load results held by the SDK object.
        if (mBannerAd != null) Log.d(TAG, "banner load infos: " + mBannerAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        // Logs the same load-info list as printLoadAdInfo, for use on the failure path.
        if (mBannerAd != null) Log.d(TAG, "banner load fail infos: " + mBannerAd.getAdLoadInfoList());
    }

    public void printShowAdInfo() {
        if (mBannerAd != null) Log.d(TAG, "banner show, ready: " + mBannerAd.isReady());
    }
}
