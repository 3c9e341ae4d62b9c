// Stand-in for the mediation ad SDK: splash: load → success; showAd puts a plain amber view in the container, dismissed after 3 s.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener l) {
        listener = l;
    }

    /**
     * The fallback is ignored here; the real SDK loads from it when its ad config is unavailable.
     */
    public void loadAd(GMNetworkRequestInfo fallback, GMSplashAdLoadCallback c) {
        load(c::onSplashAdLoadFail, c::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        GMSplashAdListener l = listener;
        View v = new View(container.getContext());
        v.setBackgroundColor(0xFFFFC107);
        ready = false;
        container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        l.onAdShow();
        main().postDelayed(() -> {
            container.removeView(v);
            l.onAdDismiss();
        }, 3000);
    }
}
