// Stand-in for the mediation ad SDK: init; test control setNoFill(true) makes every load fail.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import com.bytedance.msdk.api.AdError;

public class GMMediationAdSdk {
    private static boolean initialized, noFill;

    public static void initialize(Context context, GMAdConfig config) {
        initialized = true;
    }

    public static void requestPermissionIfNecessary(Context context) {
    }

    public static void setNoFill(boolean b) {
        noFill = b;
    }

    public static AdError loadError() {
        return !initialized ? new AdError(-1, "sdk not initialized") : noFill ? new AdError(-2, "no fill") : null;
    }
}
