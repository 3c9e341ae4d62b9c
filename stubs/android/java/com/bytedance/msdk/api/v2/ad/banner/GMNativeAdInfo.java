// Stand-in for the mediation ad SDK: a plain native ad: large picture, download type, no images, no app info, no dislike.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.List;

public class GMNativeAdInfo {
    public int getAdImageMode() { return 3; }
    public int getInteractionType() { return 4; }
    public String getTitle() { return "聚享生活"; }
    public String getDescription() { return "测试广告"; }
    public String getSource() { return "广告联盟"; }
    public String getActionText() { return "立即下载"; }
    public String getImageUrl() { return null; }
    public String getIconUrl() { return null; }
    public List<String> getImageList() { return null; }
    public TTNativeAdAppInfo getNativeAdAppInfo() { return null; }
    public boolean hasDislike() { return false; }
    public GMAdDislike getDislikeDialog(Activity activity) { return null; }

    /**
     * Empty here, so no clicks or impressions get tracked; the real SDK binds these views to the
     * ad.
     */
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
    }
}
