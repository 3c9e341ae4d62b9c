/*
 * Returns a new GroMore network request info object for the Pangle adapter on each call, built
 * from fixed constructor arguments.
 */
package com.wd.ad.CsjJhUtil;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class SplashUtils {
    public static GMNetworkRequestInfo getGMNetworkRequestInfo() {
        return new PangleNetworkRequestInfo("", "");
    }

}
