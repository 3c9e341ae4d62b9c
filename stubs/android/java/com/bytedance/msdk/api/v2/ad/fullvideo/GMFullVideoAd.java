// Stand-in for the mediation ad SDK: full-screen video: load → loaded, cached; show → show, complete, closed.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(GMFullVideoAdLoadCallback c) {
        load(c::onFullVideoLoadFail, c::onFullVideoAdLoad, c::onFullVideoCached);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener l) {
        listener = l;
    }

    /**
     * Nothing appears on screen here; the real SDK plays the video full screen.
     */
    public void showFullAd(Activity activity) {
        GMFullVideoAdListener l = listener;
        ready = false;
        post(l::onFullVideoAdShow, l::onVideoComplete, l::onFullVideoAdClosed);
    }
}
