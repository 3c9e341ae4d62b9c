// Stand-in for the mediation ad SDK: reward video: load → loaded, cached; show → show, complete, reward verify, closed.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(GMRewardedAdLoadCallback c) {
        load(c::onRewardVideoLoadFail, c::onRewardVideoAdLoad, c::onRewardVideoCached);
    }

    public void setRewardAdListener(GMRewardedAdListener l) {
        listener = l;
    }

    /**
     * Ignored here; the real SDK sends a replayed video's events to this listener.
     */
    public void setRewardPlayAgainListener(GMRewardedAdListener l) {
    }

    public void showRewardAd(Activity activity) {
        GMRewardedAdListener l = listener;
        ready = false;
        post(l::onRewardedAdShow, l::onVideoComplete, () -> l.onRewardVerify(new RewardItem()), l::onRewardedAdClosed);
    }
}
