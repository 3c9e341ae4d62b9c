// Stand-in for the mediation ad SDK: interstitial: load → loaded, cached; show → show, complete, closed.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(GMInterstitialFullAdLoadCallback c) {
        load(c::onInterstitialFullLoadFail, c::onInterstitialFullAdLoad, c::onInterstitialFullCached);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener l) {
        listener = l;
    }

    /**
     * Nothing appears on screen here; the real SDK displays the ad full screen.
     */
    public void showAd(Activity activity) {
        GMInterstitialFullAdListener l = listener;
        ready = false;
        post(l::onInterstitialFullShow, l::onVideoComplete, l::onInterstitialFullClosed);
    }
}
