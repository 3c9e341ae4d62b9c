// Stand-in for the mediation ad SDK: builds a banner view from a native ad.
package com.bytedance.msdk.api.v2.ad.banner;

import android.view.View;

public interface GMNativeToBannerListener {
    View getGMBannerViewFromNativeAd(GMNativeAdInfo adInfo);
}
