// Stand-in for the mediation ad SDK: base of the ad objects; callbacks are posted on the main looper.
package com.bytedance.msdk.api.v2.ad;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class GMBaseAd {
    private final String adUnitId;
    private final List<String> loadInfos = new ArrayList<>();
    protected boolean ready;

    protected GMBaseAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    protected static void post(Runnable... steps) {
        Handler h = main();
        for (Runnable r : steps) h.post(r);
    }

    /**
     * Decides at once from loadError with no network fetch, unlike the real SDK, which requests
     * ads from its networks.
     */
    protected void load(Consumer<AdError> fail, Runnable... loaded) {
        AdError e = GMMediationAdSdk.loadError();
        loadInfos.add(adUnitId + ": " + (e == null ? "loaded" : e.message));
        ready = e == null;
        if (ready) post(loaded);
        else post(() -> fail.accept(e));
    }

    public boolean isReady() {
        return ready;
    }

    public List<String> getAdLoadInfoList() {
        return loadInfos;
    }
}
