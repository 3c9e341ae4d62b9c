/*
 * Static tap guards: a one-second click debounce that every caller shares through one static
 * timestamp, and a sign-in check that reads the stored user record and toasts when it is empty.
 */
package com.wd.ad.utils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.wd.ad.CsjJhUtil.TToastNew;

public class Utils {
    private static long lastClick = -1000;

    //距上次有效点击已过 1 秒时为 true (时钟回拨也算已过)
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The start value of -1000 lets a tap at time 0 pass, since 1000 is not under 1000.
        if (now >= lastClick && now - lastClick < 1000) {
            return false;
        }
        lastClick = now;
        return true;
    }

    //已注册(本机存有用户)
    public static boolean isZc(Context context) {
        if (!TextUtils.isEmpty(context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userinfo", ""))) {
            return true;
        }
        TToastNew.show(context, "请先登录");
        return false;
    }
}
