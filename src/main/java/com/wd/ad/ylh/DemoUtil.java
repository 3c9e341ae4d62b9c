/*
 * Ad helpers: a validity check that can toast why an ad can't be shown, load parameters carrying a
 * scene value as pass-through info, and a fixed flag that turns off bid-price reporting.
 */
package com.wd.ad.ylh;

import com.qq.e.comm.LoadAdParams;

import java.util.Collections;

public class DemoUtil {
    /**
     * 广告已加载且未失效时才能展示
     */
    public static boolean isAdValid(boolean loadSuccess, boolean isValid, boolean showToast) {
        if (!loadSuccess || !isValid) {
            if (showToast) ToastUtil.l(loadSuccess ? "广告已失效,请重新加载" : "请先加载广告");
            return false;
        }
        return true;
    }

    public static LoadAdParams getLoadAdParams(String value) {
        LoadAdParams params = new LoadAdParams();
        params.setPassThroughInfo(Collections.singletonMap("scene", value));
        return params;
    }

    /**
     * 不参与竞价，不回传价格
     */
    public static boolean isNeedSetBidECPM() {
        return false;
    }
}
