// Stand-in for the reward-video ad SDK: loadAD posts onADLoad, onVideoCached; showAD (once per load) posts show, expose, reward, complete, close, and onError when the ad was shown or not loaded; test control setNoFill(true) makes loadAD post onError.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.LoadAdParams;
import com.qq.e.comm.listeners.DownloadConfirmListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private static boolean noFill;
    private final RewardVideoADListener listener;
    private boolean valid;

    /**
     * Context, ad slot id and volume flag are ignored; events come only from loadAD and showAD,
     * and onADClick is never posted.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public static void setNoFill(boolean b) {
        noFill = b;
    }

    private static void post(Runnable... steps) {
        Handler h = new Handler(Looper.getMainLooper());
        for (Runnable r : steps) h.post(r);
    }

    public void loadAD() {
        RewardVideoADListener l = listener;
        valid = !noFill;
        if (valid) post(l::onADLoad, l::onVideoCached);
        else post(() -> l.onError(new AdError(5004, "没有广告")));
    }

    public void showAD() {
        RewardVideoADListener l = listener;
        if (!valid) {
            post(() -> l.onError(new AdError(5002, "广告已展示或未加载")));
            return;
        }
        valid = false;
        post(l::onADShow, l::onADExpose, () -> l.onReward(Collections.singletonMap("transId", "0")),
                l::onVideoComplete, l::onADClose);
    }

    public boolean isValid() { return valid; }
    public int getRewardAdType() { return 0; }
    public String getECPMLevel() { return ""; }
    public int getECPM() { return 0; }
    /**
     * A fixed 15000 ms for every ad, whereas the SDK reports the loaded video's length.
     */
    public int getVideoDuration() { return 15000; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void setDownloadConfirmListener(DownloadConfirmListener l) {}
    public void setNegativeFeedbackListener(NegativeFeedbackListener l) {}
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {}
    public void setLoadAdParams(LoadAdParams params) {}
    public void setBidECPM(int price) {}
    public void sendWinNotification(int price) {}
}
