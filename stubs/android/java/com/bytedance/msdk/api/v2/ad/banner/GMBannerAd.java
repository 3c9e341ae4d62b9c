// Stand-in for the mediation ad SDK: banner: load → loaded; its view comes from the native-to-banner listener when set, else a plain light-blue view; the banner listener hears onAdShow when that view is attached to a window.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMBannerAd extends GMBaseAd {
    private final Activity activity;
    private GMNativeToBannerListener toBanner;
    private GMBannerAdListener listener;
    private View view;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    public void setNativeToBannerListener(GMNativeToBannerListener l) {
        toBanner = l;
    }

    public void setAdBannerListener(GMBannerAdListener l) {
        listener = l;
    }

    public void loadAd(GMBannerAdLoadCallback c) {
        load(c::onAdFailedToLoad, c::onAdLoaded);
    }

    public View getBannerView() {
        if (view == null && ready) {
            if (toBanner != null) {
                view = toBanner.getGMBannerViewFromNativeAd(new GMNativeAdInfo());
            } else {
                view = new View(activity);
                view.setBackgroundColor(0xFF90CAF9);
            }
            if (view != null) view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public void destroy() {
        ready = false;
        view = null;
    }
}
