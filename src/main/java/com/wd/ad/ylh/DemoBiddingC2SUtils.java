/*
 * Reports a won bid for a rewarded-video ad at the ad's own eCPM, logging that price first.
 */
package com.wd.ad.ylh;

import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class DemoBiddingC2SUtils {
    /**
     * 只有一个广告源，按自身价格上报竞胜
     */
    public static void reportBiddingWinLoss(RewardVideoAD ad) {
        Log.d("DemoBiddingC2SUtils", "bidding win, ecpm: " + ad.getECPM());
        ad.sendWinNotification(ad.getECPM());
    }
}
