/*
 * Loads and shows mediation SDK ads of five kinds through one entry point, csjGoVideo, whose aType
 * selects full-screen video (1), rewarded video (2), banner (3), splash (4) or interstitial-full
 * (6). Each branch first builds its listener objects and then a manager for the given code id.
 * Because mIsLoadedAndShow is set before loading, the load or cache callback shows the ad at once,
 * except for splash, whose loaded ad is handed to the caller. Events reach the caller's ICallBack
 * as a BackBean whose code is always 2 and whose status depends on which event fired. One static
 * instance holds all state, including the activity that getInstance replaces on every call and a
 * mLoadSuccess flag shared by the full-screen, rewarded and interstitial paths.
 */
package com.wd.ad.CsjJhUtil;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeAdInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.wd.ad.R;
import com.wd.ad.models.AllBean;
import com.wd.ad.utils.DataAll;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CsjJhAdGo {

    /**
     * Log tag passed to every Log and Logger call in this class.
     */
    private static final String TAG = "穿山甲聚合工具类";

    /**
     * The one shared instance, created on the first getInstance call and kept in this static field
     * afterwards, so every field below keeps its value from one csjGoVideo call to the next.
     */
    private static CsjJhAdGo csjAdGo;

    /**
     * Context for inflating layouts, toasts, Glide loads and showing ads. The anonymous listeners
     * read this field when an event fires, not when they were built, so an event arriving after a
     * later getInstance call uses the newer activity.
     */
    private Activity activity;
    /**
     * Passed unchanged to the AdSplashManager constructor; no code in this class assigns it, so
     * the splash manager always receives false.
     */
    private boolean mForceLoadBottom = false;
    //广告是否加载成功
    private boolean mLoadSuccess;
    //加载完成后是否立即展示
    private boolean mIsLoadedAndShow;
    //定义插屏全屏广告
    private GMInterstitialFullAdListener mGMInterstitialFullAdListener;
    //全屏广告展示的回调
    private GMFullVideoAdListener mTTFullVideoAdListener;
    //穿山甲激励广告
    private GMRewardedAdListener mGMRewardedAdListener;
    /**
     * Attached to the rewarded ad next to mGMRewardedAdListener in showRewardAd. Its handlers only
     * toast and log and never call the caller's callback, so events of the extra play reach the
     * caller through neither status nor view.
     */
    private GMRewardedAdListener mGMRewardedPlayAgainListener;
    //开屏广告监听器
    private GMSplashAdListener mSplashAdListener;
    //穿山甲横幅广告
    //横幅是否加载完成
    private boolean mIsLoaded;
    //横幅广告监听器
    private GMBannerAdListener mAdBannerListener;
    //Native转换为bannerView的监听器
    private GMNativeToBannerListener mNativeToBannerListener;
    //横幅代码位管理器
    private AdBannerManager mAdBannerManager;
    //全屏广告代码位管理器
    private AdFullVideoManager mAdFullVideoManager;
    //插屏直屏代码位管理器
    private AdInterstitialFullManager mAdInterstitialFullManager;
    //激励代码位管理器
    private AdRewardManager mAdRewardManager;
    //开屏代码位管理器
    private AdSplashManager mAdSplashManager;
    /**
     * Returns the shared instance after pointing it at the given activity. Callers should pass the
     * activity that will host the next ad, because every later toast, inflate, image load and show
     * call in this class uses it.
     */
    public static CsjJhAdGo getInstance(Activity activity) {
        if (csjAdGo == null) {
            csjAdGo = new CsjJhAdGo();
        }
        csjAdGo.activity = activity;
        initTTSDKConfig();
        return csjAdGo;
    }
    private static void initTTSDKConfig() {
    }

    /**
     * 穿山甲广告入口
     *
     * @param codeIds 代码位id，为"0"时直接按失败处理
     * @param aType 广告类型
     * @param back 结果回调
     */
    public void csjGoVideo(String codeIds, int aType, ICallBack<BackBean> back) {
        // codeIds must not be null, because equals is called on it directly. The "0" path goes
        // through goToFail, so besides sending status 3 it also sets the failure flag in local
        // data.
        if(codeIds.equals("0")){
            goToFail(back);
            return;
        }
        // Only the values 1, 2, 3, 4 and 6 are handled; any other value, including 5, reaches
        // default and returns without calling back, so the caller waits for a result that never
        // comes.
        switch (aType) {
            case 1:
                //全屏广告
                initQpListener();
                // The full-screen path keeps its listener in a field that showQp attaches at show
                // time. Neither initQpListener nor initQpAdLoader receives back, so this path
                // reports through toasts and logs only and sends no BackBean to the caller.
                initQpAdLoader();

                // Cleared before loading so that a success flag left by an earlier load of any of
                // the three flag-sharing ad kinds cannot let showQp run before this load's own
                // callbacks set it again.
                mLoadSuccess = false;
                //加载和展示绑定
                mIsLoadedAndShow = true;
                //加载穿山甲全屏视屏广告
                if (mAdFullVideoManager!=null){
                    // initQpAdLoader assigned the manager just above, so this guard always passes
                    // and the load always starts.
                    mAdFullVideoManager.loadAdWithCallback(codeIds, 1);
                }
                break;
            case 2:
                //激励广告
                initJlListener(back);
                //加载监听器
                initJlAdLoader(back);
                // Cleared for the same reason as in the full-screen branch: showRewardAd refuses
                // to show until onRewardVideoAdLoad or onRewardVideoCached of this load sets the
                // flag again.
                mLoadSuccess = false;
                //加载和展示绑定
                mIsLoadedAndShow = true;
                //加载穿山甲激励广告
                mAdRewardManager.loadAdWithCallback(codeIds, 1);
                break;
            case 3:
                //横幅广告
                mIsLoadedAndShow = true;
                // Cleared before loading so showBannerAd hands out no view until onAdLoaded of
                // this load sets the flag back to true.
                mIsLoaded = false;
                // initBannerListener runs first because the banner manager receives both banner
                // listeners when it is constructed, as the splash manager does below.
                initBannerListener(back);
                //加载监听器
                initAdBannerLoader(back);
                //加载横幅广告
                if (mAdBannerListener!=null){
                    // initBannerListener always assigns mAdBannerListener, so this check passes
                    // and the banner load always starts once the manager exists.
                    mAdBannerManager.loadAdWithCallback(codeIds);
                }
                break;
            case 4:
                //开屏广告
                initListener(back,codeIds);
                //加载监听器
                initAdLoader(back);
                //加载穿山甲启动广告
                if (mAdSplashManager!=null){
                    // Unlike the other branches, no flags are reset before this load; the splash
                    // path depends only on its callbacks, and a load success hands the ad object
                    // to the caller instead of showing it here.
                    mAdSplashManager.loadSplashAd(codeIds);
                }
                break;
            case 6:
                //插屏直屏广告
                initCqpListener(back);
                //加载监听器
                initCqpAdLoader();
                mLoadSuccess = false;
                //加载和展示绑定
                mIsLoadedAndShow = true;
                //加载穿山甲插全屏广告
                mAdInterstitialFullManager.loadAdWithCallback(codeIds);
                break;
            default:
                break;
        }
    }

    //*********穿山甲的开屏广告部分*********************************

    /**
     * 初始化开屏广告的监听
     */
    public void initListener(final ICallBack<BackBean> back,
                             final String codeIds) {
        // Both onAdDismiss and onAdSkip send status 1, so the caller cannot tell a skip from a
        // dismiss; show and click events reach only the log. codeIds is captured so that a failed
        // show can reload the same code id.
        mSplashAdListener = new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "onAdShowFail");
                //展示失败时重新加载
                if (mAdSplashManager!=null){
                    // The reload reuses the current manager and therefore this same listener. Its
                    // outcome arrives through initAdLoader's callback again, either as status 0
                    // with a new ad object or as status 3.
                    mAdSplashManager.loadSplashAd(codeIds);
                }
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdDismiss() {
                Log.d(TAG, "onAdDismiss");
                gotoSuccess(back);
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip");
                gotoSuccess(back);
            }
        };
    }

    /**
     * 初始化开屏的加载
     */
    public void initAdLoader(final ICallBack<BackBean> back) {
        //创建开屏广告代码位管理器
        mAdSplashManager = new AdSplashManager(activity, mForceLoadBottom, new GMSplashAdLoadCallback() {
            //广告加载回调接口
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                // A failed splash load reports status 3 through goToFail2, which, unlike goToFail,
                // leaves the failure flag in local data untouched. The ad object is null-checked
                // before its per-network load list is logged.
                TToastNew.show(activity, "广告加载失败");
                Log.d(TAG, adError.message);
                //加载失败
                Log.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                //可以根据getAdLoadInfo()方法获取当前的ad网络加载成功的列表、用来优化代码位配置使用
                if (mAdSplashManager.getSplashAd() != null) {
                    Log.d(TAG, "ad load infos: " + mAdSplashManager.getSplashAd().getAdLoadInfoList());
                }
                goToFail2(back);
            }

            @Override
            public void onSplashAdLoadSuccess() {
                TToastNew.show(activity, "广告加载成功");
                Log.e(TAG, "load splash ad success ");
                mAdSplashManager.printInfo();
                // The splash is not shown here and no show call on it exists in this class; the
                // loaded GMSplashAd is passed to the caller inside a status-0 BackBean.
                goView(back,mAdSplashManager.getSplashAd());
            }

            // A timeout sends no BackBean to the caller and leaves the manager as it is.
            @Override
            public void onAdLoadTimeout() {

            }
        }, mSplashAdListener);
    }
    /**
     * 返回开屏广告
     */
    private void goView(ICallBack<BackBean> back,GMSplashAd ad) {
        // Status 0 is produced only here, and the ad travels in setView3 as a GMSplashAd object
        // rather than as a View.
        BackBean backBean = new BackBean();
        backBean.setStatus(0);
        backBean.setCode(2);
        backBean.setView3(ad);
        back.onCallBack(backBean);
    }

    //*********穿山甲的开屏广告部分*********************************

    //以下为横幅广告部分

    /**
     * 初始化横幅广告的加载
     */
    public void initAdBannerLoader(final ICallBack<BackBean> back) {
        // The two listener arguments are read from their fields when this constructor runs, so
        // initBannerListener must have set them first.
        mAdBannerManager = new AdBannerManager(activity, new GMBannerAdLoadCallback() {
            // A failed banner load clears mIsLoaded and logs the failing networks, but it does not
            // call back, so the caller receives no status for it.
            @Override
            public void onAdFailedToLoad(AdError adError) {
                TToastNew.show(activity, "广告加载失败");
                mIsLoaded = false;
                Log.e(TAG, "load banner ad error : " + adError.code + ", " + adError.message);
                mAdBannerManager.printLoadFailAdnInfo();
            }

            @Override
            public void onAdLoaded() {
                TToastNew.show(activity, "广告加载成功");
                Log.i(TAG, "banner load success ");
                mIsLoaded = true;
                // csjGoVideo sets mIsLoadedAndShow to true before the banner load, so a successful
                // load goes straight to showBannerAd, and the caller receives the view before the
                // load info is printed.
                if (mIsLoadedAndShow) {
                    showBannerAd(back);
                }
                mAdBannerManager.printLoadAdInfo();
            }

        }, mAdBannerListener, mNativeToBannerListener);
    }


    /**
     * 展示横幅广告
     */
    private void showBannerAd(ICallBack<BackBean> back) {
        //通过回调返回横幅广告的view
        if (mIsLoaded && mAdBannerManager != null) {
            // Each refusal below shows a toast and returns without calling back. Only when the ad
            // exists, reports ready and yields a non-null view does the caller receive that view
            // with status 2.
            if (mAdBannerManager.getBannerAd() == null){
                return;
            }
            if (!mAdBannerManager.getBannerAd().isReady()){
                TToastNew.show(activity, "广告已经无效，建议重新请求");
                return;
            }
            View bannerView = mAdBannerManager.getBannerAd().getBannerView();
            if (bannerView == null) {
                TToastNew.show(activity, "请重新加载广告");
                return;
            }

            // The view is only handed to the caller to place in its own layout; this class never
            // adds it to a parent.
            goView(back,bannerView,2);
        } else {
            TToastNew.show(activity, "请先加载广告");
        }

    }

    /**
     * Banner广告的归类返回用来展示
     */
    private void initBannerListener(ICallBack<BackBean> back) {
        // Show sends status 5 and clears mIsLoaded, so showBannerAd does not hand out the same
        // view again without a new load. Click sends status 6. Show failure only clears the flag,
        // and opening or leaving the app only logs.
        mAdBannerListener = new GMBannerAdListener() {
            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
                ClickAd(back);
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                mIsLoaded = false;
                ShowAd(back);
                if (mAdBannerManager != null){
                    mAdBannerManager.printShowAdInfo();
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "onAdShowFail");
                mIsLoaded = false;
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed");
                // Status 2 with a null view is sent before the banner ad is destroyed, so the
                // caller can drop the view it holds before the ad behind it is torn down.
                goView(back,null,2);
                if (mAdBannerManager != null && mAdBannerManager.getBannerAd()!=null){
                    mAdBannerManager.getBannerAd().destroy();
                }
            }
        };

        mNativeToBannerListener = new GMNativeToBannerListener() {
            @Override
            public View getGMBannerViewFromNativeAd(GMNativeAdInfo gmNativeAdInfo) {
                // Returns whatever getBannerViewFromNativeAd builds, which is null for an unknown
                // image mode and may be null or partly bound when the video layout throws.
                return getBannerViewFromNativeAd(gmNativeAdInfo);
            }
        };
    }
    //以下为穿山甲的原生广告部分，用来通过原生转换为横幅广告
    private View getBannerViewFromNativeAd(GMNativeAdInfo adInfo) {
        // getAdImageMode picks the layout: 5 and 15 both build the video layout, 2 the small
        // picture, 3 the large picture, 4 the picture group and 16 the vertical picture. Any other
        // value shows a toast and returns null. For example, mode 16 fails the first five tests
        // and builds the vertical layout.
        View view = null;
        if (adInfo.getAdImageMode() == 5) {
            view = getVideoView(null, adInfo);
        } else if (adInfo.getAdImageMode() == 2) {
            view = getSmallAdView(null, adInfo);
        } else if (adInfo.getAdImageMode() == 3) {
            view = getLargeAdView(null, adInfo);
        } else if (adInfo.getAdImageMode() == 4) {
            view = getGroupAdView(null, adInfo);
        }  else if (adInfo.getAdImageMode() == 16) {
            view = getVerticalAdView(null, adInfo);
        } else if (adInfo.getAdImageMode() == 15) {
            view = getVideoView(null, adInfo);
        }else{
            TToastNew.show(activity,"图片展示样式错误");
        }
        return view;
    }

    /**
     * Every view builder follows the same order: inflate the layout, look up the holder's views,
     * build a binder naming the same ids, run bindData, then load the main image with Glide.
     */
    private View getVerticalAdView(ViewGroup group, @NonNull GMNativeAdInfo adInfo) {
        // Every caller passes a null group, so the view is inflated without a parent and with
        // attachToRoot false, leaving placement to the caller.
        View view = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_vertical_pic, group, false);
        final VerticalAdViewHolder viewHolder = new VerticalAdViewHolder();
        viewHolder.mTitle = view.findViewById(R.id.tv_listitem_ad_title);
        viewHolder.mSource = view.findViewById(R.id.tv_listitem_ad_source);
        viewHolder.mDescription = view.findViewById(R.id.tv_listitem_ad_desc);
        viewHolder.mVerticalImage = view.findViewById(R.id.iv_listitem_image);
        viewHolder.mIcon = view.findViewById(R.id.iv_listitem_icon);
        viewHolder.mDislike = view.findViewById(R.id.iv_listitem_dislike);
        viewHolder.mCreativeButton = view.findViewById(R.id.btn_listitem_creative);
        viewHolder.mLogo = view.findViewById(R.id.tt_ad_logo);
        viewHolder.app_info = view.findViewById(R.id.app_info);
        viewHolder.app_name = view.findViewById(R.id.app_name);
        viewHolder.author_name = view.findViewById(R.id.author_name);
        viewHolder.package_size = view.findViewById(R.id.package_size);
        viewHolder.permissions_url = view.findViewById(R.id.permissions_url);
        viewHolder.permissions_content = view.findViewById(R.id.permissions_content);
        viewHolder.privacy_agreement = view.findViewById(R.id.privacy_agreement);
        viewHolder.version_name = view.findViewById(R.id.version_name);

        //创建自渲染view结构
        GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_vertical_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .iconImageId(R.id.iv_listitem_icon)
                .callToActionId(R.id.btn_listitem_creative)
                .sourceId(R.id.tv_listitem_ad_source)
                .logoLayoutId(R.id.tt_ad_logo)
                .build();
        // The binder must name ids from the same layout that was inflated, because bindData hands
        // both the view and this binder to registerView.
        viewHolder.viewBinder = viewBinder;
        bindData(view, viewHolder, adInfo, viewBinder);
        // Only the main image is loaded here; the icon is loaded inside bindData. A null URL
        // leaves the image view as the layout draws it.
        if (adInfo.getImageUrl() != null) {
            //加载图片
            Glide.with(activity).load(adInfo.getImageUrl()).into(viewHolder.mVerticalImage);
        }
        return view;
    }

    /**
     * Binding runs in a fixed order: dislike icon, app info block, registration of clickable and
     * creative views, then title, description and source text, the icon image and finally the
     * creative button text chosen by interaction type.
     */
    private void bindData(View view, AdViewHolder adViewHolder, GMNativeAdInfo adInfo, GMViewBinder viewBinder) {
        //设置dislike弹窗
        if (adInfo.hasDislike()) {
            // One dislike dialog is created per binding and reused on every click. Its callback is
            // set each time the icon is clicked, after the dialog has been asked to show.
            final GMAdDislike ttAdDislike = adInfo.getDislikeDialog(activity);
            adViewHolder.mDislike.setVisibility(View.VISIBLE);
            adViewHolder.mDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ttAdDislike.showDislikeDialog();
                    ttAdDislike.setDislikeCallback(new GMDislikeCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onSelected(int position, String value) {
                            TToastNew.show(activity, "点击 " + value);
                        }

                        @Override
                        public void onCancel() {
                            TToastNew.show(activity, "dislike 点击了取消");
                        }

                        @Override
                        public void onRefuse() {
                        }
                    });

                }
            });
        } else {
            // mDislike is null-checked only when it is hidden; when hasDislike is true it is used
            // without a check, so any layout bound to such an ad must contain the dislike view.
            if (adViewHolder.mDislike != null) {
                adViewHolder.mDislike.setVisibility(View.GONE);
            }
        }

        setDownLoadAppInfo(adInfo, adViewHolder);

        //可点击view
        List<View> clickViewList = new ArrayList<>();
        // The root view, source, title, description and icon are always clickable, and the
        // instanceof chain adds the holder's own image views. A GroupAdViewHolder therefore yields
        // eight entries: five shared views plus three group images.
        clickViewList.add(view);
        clickViewList.add(adViewHolder.mSource);
        clickViewList.add(adViewHolder.mTitle);
        clickViewList.add(adViewHolder.mDescription);
        clickViewList.add(adViewHolder.mIcon);
        if (adViewHolder instanceof LargeAdViewHolder) {
            clickViewList.add(((LargeAdViewHolder) adViewHolder).mLargeImage);
        } else if (adViewHolder instanceof SmallAdViewHolder) {
            clickViewList.add(((SmallAdViewHolder) adViewHolder).mSmallImage);
        } else if (adViewHolder instanceof VerticalAdViewHolder) {
            clickViewList.add(((VerticalAdViewHolder) adViewHolder).mVerticalImage);
        } else if (adViewHolder instanceof VideoAdViewHolder) {
            clickViewList.add(((VideoAdViewHolder) adViewHolder).videoView);
        } else if (adViewHolder instanceof GroupAdViewHolder) {
            clickViewList.add(((GroupAdViewHolder) adViewHolder).mGroupImage1);
            clickViewList.add(((GroupAdViewHolder) adViewHolder).mGroupImage2);
            clickViewList.add(((GroupAdViewHolder) adViewHolder).mGroupImage3);
        }

        //触发创意区域的view，将被定义为可点击的view
        List<View> creativeViewList = new ArrayList<>();
        // The creative button is registered on its own as the creative area and is kept out of the
        // ordinary clickable list.
        creativeViewList.add(adViewHolder.mCreativeButton);
        // The cast requires the root of every inflated layout to be a ViewGroup; a plain View root
        // would throw ClassCastException here.
        adInfo.registerView(activity, (ViewGroup) view, clickViewList, creativeViewList, viewBinder);

        adViewHolder.mTitle.setText(adInfo.getTitle());
        adViewHolder.mDescription.setText(adInfo.getDescription());
        // TextUtils.isEmpty treats null and "" alike, so either one shows the default source text
        // in place of the ad's source.
        adViewHolder.mSource.setText(TextUtils.isEmpty(adInfo.getSource()) ? "广告来源" : adInfo.getSource());

        // The icon is loaded only for a non-null URL; otherwise the icon view keeps what the
        // layout draws.
        String iconUrl = adInfo.getIconUrl();
        if (iconUrl != null) {
            //加载图片
            Glide.with(activity).load(iconUrl).into(adViewHolder.mIcon);
        }

        //按交互类型设置创意按钮
        final Button mCreativeButton = adViewHolder.mCreativeButton;
        // Interaction type 4 uses the action text or the download default, 5 a fixed dial text, 2
        // and 3 the action text or the details default. Any other type hides the button and shows
        // a toast.
        switch (adInfo.getInteractionType()) {
            case 4:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText(TextUtils.isEmpty(adInfo.getActionText()) ? "立即下载" : adInfo.getActionText());
                break;
            case 5:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("立即拨打");
                break;
            case 2:
            case 3:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText(TextUtils.isEmpty(adInfo.getActionText()) ? "查看详情" : adInfo.getActionText());
                break;
            default:
                mCreativeButton.setVisibility(View.GONE);
                TToastNew.show(activity, "交互类型异常");

        }
    }
    /**
     * Inflating and binding run inside one try block. If inflate throws, null is returned; if
     * binding throws later, the stack trace is printed and the inflated, partly bound view is
     * still returned.
     */
    private View getVideoView(ViewGroup group, @NonNull GMNativeAdInfo adInfo) {
        View view = null;
        try {
            view = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_large_video, group, false);
            VideoAdViewHolder viewHolder = new VideoAdViewHolder();
            viewHolder.mTitle = view.findViewById(R.id.tv_listitem_ad_title);
            viewHolder.mDescription = view.findViewById(R.id.tv_listitem_ad_desc);
            viewHolder.mSource = view.findViewById(R.id.tv_listitem_ad_source);
            viewHolder.videoView = view.findViewById(R.id.iv_listitem_video);
            viewHolder.mIcon = view.findViewById(R.id.iv_listitem_icon);
            viewHolder.mDislike = view.findViewById(R.id.iv_listitem_dislike);
            viewHolder.mCreativeButton = view.findViewById(R.id.btn_listitem_creative);
            viewHolder.mLogo = view.findViewById(R.id.tt_ad_logo);

            viewHolder.app_info = view.findViewById(R.id.app_info);
            viewHolder.app_name = view.findViewById(R.id.app_name);
            viewHolder.author_name = view.findViewById(R.id.author_name);
            viewHolder.package_size = view.findViewById(R.id.package_size);
            viewHolder.permissions_url = view.findViewById(R.id.permissions_url);
            viewHolder.permissions_content = view.findViewById(R.id.permissions_content);
            viewHolder.privacy_agreement = view.findViewById(R.id.privacy_agreement);
            viewHolder.version_name = view.findViewById(R.id.version_name);

            //创建自渲染view
            GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_video)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mediaViewIdId(R.id.iv_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();
            viewHolder.viewBinder = viewBinder;
            // No image is loaded for this layout: the FrameLayout id is given to the binder as the
            // media view id, and the video holder adds that FrameLayout to the clickable views.
            bindData(view, viewHolder, adInfo, viewBinder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Same steps as getVerticalAdView with the large picture layout. The binder's main image id is
     * the view held in mLargeImage, which bindData also adds to the clickable views.
     */
    private View getLargeAdView(ViewGroup group, @NonNull GMNativeAdInfo adInfo) {
        View view = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_large_pic, group, false);
        final LargeAdViewHolder viewHolder = new LargeAdViewHolder();
        viewHolder.mTitle = view.findViewById(R.id.tv_listitem_ad_title);
        viewHolder.mDescription = view.findViewById(R.id.tv_listitem_ad_desc);
        viewHolder.mSource = view.findViewById(R.id.tv_listitem_ad_source);
        viewHolder.mLargeImage = view.findViewById(R.id.iv_listitem_image);
        viewHolder.mIcon = view.findViewById(R.id.iv_listitem_icon);
        viewHolder.mDislike = view.findViewById(R.id.iv_listitem_dislike);
        viewHolder.mCreativeButton = view.findViewById(R.id.btn_listitem_creative);
        viewHolder.mLogo = view.findViewById(R.id.tt_ad_logo);

        viewHolder.app_info = view.findViewById(R.id.app_info);
        viewHolder.app_name = view.findViewById(R.id.app_name);
        viewHolder.author_name = view.findViewById(R.id.author_name);
        viewHolder.package_size = view.findViewById(R.id.package_size);
        viewHolder.permissions_url = view.findViewById(R.id.permissions_url);
        viewHolder.permissions_content = view.findViewById(R.id.permissions_content);
        viewHolder.privacy_agreement = view.findViewById(R.id.privacy_agreement);
        viewHolder.version_name = view.findViewById(R.id.version_name);

        //创建自渲染view结构
        GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_large_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image)
                .callToActionId(R.id.btn_listitem_creative)
                .logoLayoutId(R.id.tt_ad_logo)
                .iconImageId(R.id.iv_listitem_icon)
                .build();
        viewHolder.viewBinder = viewBinder;

        bindData(view, viewHolder, adInfo, viewBinder);
        if (adInfo.getImageUrl() != null) {
            //加载图片
            Glide.with(activity).load(adInfo.getImageUrl()).into(viewHolder.mLargeImage);
        }
        return view;

    }

    private View getGroupAdView(ViewGroup group, @NonNull GMNativeAdInfo adInfo) {
        View view = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_group_pic, group, false);
        final GroupAdViewHolder viewHolder = new GroupAdViewHolder();
        viewHolder.mTitle = view.findViewById(R.id.tv_listitem_ad_title);
        viewHolder.mSource = view.findViewById(R.id.tv_listitem_ad_source);
        viewHolder.mDescription = view.findViewById(R.id.tv_listitem_ad_desc);
        viewHolder.mGroupImage1 = view.findViewById(R.id.iv_listitem_image1);
        viewHolder.mGroupImage2 = view.findViewById(R.id.iv_listitem_image2);
        viewHolder.mGroupImage3 = view.findViewById(R.id.iv_listitem_image3);
        viewHolder.mIcon = view.findViewById(R.id.iv_listitem_icon);
        viewHolder.mDislike = view.findViewById(R.id.iv_listitem_dislike);
        viewHolder.mCreativeButton = view.findViewById(R.id.btn_listitem_creative);
        viewHolder.mLogo = view.findViewById(R.id.tt_ad_logo);

        viewHolder.app_info = view.findViewById(R.id.app_info);
        viewHolder.app_name = view.findViewById(R.id.app_name);
        viewHolder.author_name = view.findViewById(R.id.author_name);
        viewHolder.package_size = view.findViewById(R.id.package_size);
        viewHolder.permissions_url = view.findViewById(R.id.permissions_url);
        viewHolder.permissions_content = view.findViewById(R.id.permissions_content);
        viewHolder.privacy_agreement = view.findViewById(R.id.privacy_agreement);
        viewHolder.version_name = view.findViewById(R.id.version_name);

        //创建自渲染view结构
        GMViewBinder viewBinder = new TTViewBinder.Builder(R.layout.listitem_ad_group_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .sourceId(R.id.tv_listitem_ad_source)
                .mainImageId(R.id.iv_listitem_image1)
                .logoLayoutId(R.id.tt_ad_logo)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .groupImage1Id(R.id.iv_listitem_image1)
                .groupImage2Id(R.id.iv_listitem_image2)
                .groupImage3Id(R.id.iv_listitem_image3)
                .build();
        // The binder's main image id is the first group image, so image 1 is registered both as
        // the main image and as group image 1.
        viewHolder.viewBinder = viewBinder;
        bindData(view, viewHolder, adInfo, viewBinder);
        //组图
        if (adInfo.getImageList() != null && adInfo.getImageList().size() >= 3) {
            // Images load only when the list has at least three entries: a list of two loads none,
            // and a list of five loads only the first three. Each of the three is skipped when its
            // URL is null.
            String image1 = adInfo.getImageList().get(0);
            String image2 = adInfo.getImageList().get(1);
            String image3 = adInfo.getImageList().get(2);
            if (image1 != null) {
                Glide.with(activity).load(image1).into(viewHolder.mGroupImage1);
            }
            if (image2 != null) {
                Glide.with(activity).load(image2).into(viewHolder.mGroupImage2);
            }
            if (image3 != null) {
                Glide.with(activity).load(image3).into(viewHolder.mGroupImage3);
            }
        }
        return view;

    }


    /**
     * A null holder returns at once. With a non-null ad that has app info, the block is made
     * visible and filled; a null ad or missing app info hides the block instead.
     */
    private void setDownLoadAppInfo(GMNativeAdInfo adInfo, AdViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        //设置sdk要求显示APP信息的内容
        if (adInfo != null && adInfo.getNativeAdAppInfo() != null) {
            // app_info and all seven text views are used without null checks, so every layout
            // bound to an ad with app info must contain all of them, and app_info must exist even
            // when it is hidden.
            viewHolder.app_info.setVisibility(View.VISIBLE);
            TTNativeAdAppInfo appInfo = adInfo.getNativeAdAppInfo();
            viewHolder.app_name.setText("应用名称：" + appInfo.getAppName());
            viewHolder.author_name.setText("开发者：" + appInfo.getAuthorName());
            // The package size is appended as the raw byte count, with no unit conversion.
            viewHolder.package_size.setText("包大小：" + appInfo.getPackageSizeBytes());
            viewHolder.permissions_url.setText("权限url:" + appInfo.getPermissionsUrl());
            viewHolder.privacy_agreement.setText("隐私url：" + appInfo.getPrivacyAgreement());
            viewHolder.version_name.setText("版本号：" + appInfo.getVersionName());
            viewHolder.permissions_content.setText("权限内容:" + getPermissionsContent(appInfo.getPermissionsMap()));
        } else {
            viewHolder.app_info.setVisibility(View.GONE);
        }
    }
    /**
     * 权限内容页
     */
    private String getPermissionsContent(Map<String, String> map) {
        // A null map yields "", as does an empty one. Each entry becomes "key : value \n" in the
        // map's iteration order, so {"A":"b"} gives "A : b \n"; a null value prints as "null".
        if (map == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (String key : map.keySet()) {
            String info = key + " : " + map.get(key) + " \n";
            sb.append(info);
        }
        return sb.toString();
    }


    private View getSmallAdView(ViewGroup group, @NonNull GMNativeAdInfo adInfo) {
        // This builder inflates with a null parent whatever group is passed. The later steps match
        // the large picture builder, with mSmallImage as the main image that bindData makes
        // clickable.
        View view = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_small_pic, null, false);
        //注意自渲染view结构
        final SmallAdViewHolder viewHolder = new SmallAdViewHolder();
        viewHolder.mTitle = view.findViewById(R.id.tv_listitem_ad_title);
        viewHolder.mSource = view.findViewById(R.id.tv_listitem_ad_source);
        viewHolder.mDescription = view.findViewById(R.id.tv_listitem_ad_desc);
        viewHolder.mSmallImage = view.findViewById(R.id.iv_listitem_image);
        viewHolder.mIcon = view.findViewById(R.id.iv_listitem_icon);
        viewHolder.mDislike = view.findViewById(R.id.iv_listitem_dislike);
        viewHolder.mCreativeButton = view.findViewById(R.id.btn_listitem_creative);

        viewHolder.app_info = view.findViewById(R.id.app_info);
        viewHolder.app_name = view.findViewById(R.id.app_name);
        viewHolder.author_name = view.findViewById(R.id.author_name);
        viewHolder.package_size = view.findViewById(R.id.package_size);
        viewHolder.permissions_url = view.findViewById(R.id.permissions_url);
        viewHolder.permissions_content = view.findViewById(R.id.permissions_content);
        viewHolder.privacy_agreement = view.findViewById(R.id.privacy_agreement);
        viewHolder.version_name = view.findViewById(R.id.version_name);

        //ViewBinder
        GMViewBinder viewBinder = new GMViewBinder.Builder(R.layout.listitem_ad_small_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .logoLayoutId(R.id.tt_ad_logo)
                .callToActionId(R.id.btn_listitem_creative)
                .iconImageId(R.id.iv_listitem_icon)
                .build();
        viewHolder.viewBinder = viewBinder;

        bindData(view, viewHolder, adInfo, viewBinder);
        if (adInfo.getImageUrl() != null) {
            //加载图片
            Glide.with(activity).load(adInfo.getImageUrl()).into(viewHolder.mSmallImage);
        }
        return view;

    }


    /**
     * Holds the views shared by all five layouts. Each builder fills these fields, and bindData
     * and setDownLoadAppInfo read them, reaching subclass images only through instanceof.
     */
    private static class AdViewHolder {
        TextView mTitle;
        TextView mSource;
        TextView mDescription;
        ImageView mIcon;
        ImageView mDislike;
        Button mCreativeButton;
        RelativeLayout mLogo;
        GMViewBinder viewBinder;

        /**
         * app_info is the container that setDownLoadAppInfo shows or hides, and the seven text
         * views below receive its labeled values.
         */
        LinearLayout app_info;
        TextView app_name;
        TextView author_name;
        TextView package_size;
        TextView permissions_url;
        TextView permissions_content;
        TextView privacy_agreement;
        TextView version_name;

    }
    private static class VideoAdViewHolder extends AdViewHolder {
        /**
         * Each subclass adds the image or media view of one layout, and bindData tests the
         * subclass to add those views to the clickable list.
         */
        FrameLayout videoView;
    }

    private static class LargeAdViewHolder extends AdViewHolder {
        ImageView mLargeImage;
    }


    private static class SmallAdViewHolder extends AdViewHolder {
        ImageView mSmallImage;
    }

    private static class VerticalAdViewHolder extends AdViewHolder {
        ImageView mVerticalImage;
    }

    private static class GroupAdViewHolder extends AdViewHolder {
        /**
         * The three images are filled by getGroupAdView only when the ad supplies at least three
         * image URLs.
         */
        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;

    }

    //穿山甲全屏广告

    private void showQp() {
        // Shows only when a load or cache callback has set mLoadSuccess and the ad reports ready;
        // otherwise it only toasts. The listener is attached just before showFullAd, so events of
        // this show reach mTTFullVideoAdListener.
        if (mLoadSuccess && mAdFullVideoManager != null) {
            if (mAdFullVideoManager.getFullVideoAd() != null && mAdFullVideoManager.getFullVideoAd().isReady()) {
                //监听在request之后
                mAdFullVideoManager.getFullVideoAd().setFullVideoAdListener(mTTFullVideoAdListener);
                //展示广告
                mAdFullVideoManager.getFullVideoAd().showFullAd(activity);
                // mLoadSuccess is not cleared here; the full-screen listener clears it when the ad
                // shows or fails to show.
                mAdFullVideoManager.printShowAdInfo();
            } else {
                TToastNew.show(activity, "当前广告不满足show的条件");
            }
        } else {
            TToastNew.show(activity, "请先加载广告");
        }
    }
    /**
     * 初始化全屏广告的加载
     */
    public void initQpAdLoader() {
        // A successful load only sets the flag and logs; showing waits for onFullVideoCached,
        // which calls showQp while mIsLoadedAndShow is true. A failed load clears the flag and
        // only toasts and logs.
        mAdFullVideoManager = new AdFullVideoManager(activity, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                TToastNew.show(activity, "全屏广告加载失败");
                mLoadSuccess = false;
                Log.e(TAG, "onFullVideoLoadFail....全屏加载失败！");
                mAdFullVideoManager.printLoadFailAdnInfo();
            }

            @Override
            public void onFullVideoAdLoad() {
                TToastNew.show(activity, "全屏广告加载成功");
                Log.d(TAG, "onFullVideoAdLoad....加载成功！");
                mLoadSuccess = true;

                mAdFullVideoManager.printLoadAdInfo();
                mAdFullVideoManager.printLoadFailAdnInfo();
            }
            //缓存完成后按需展示
            @Override
            public void onFullVideoCached() {
                TToastNew.show(activity, "全屏广告缓存成功");
                // The flag is set again here, so a cache callback alone is enough for showQp to
                // pass its first check.
                mLoadSuccess = true;
                Log.d(TAG, "onFullVideoCached....缓存成功！");
                if (mIsLoadedAndShow){
                    showQp();
                }
            }
        });

    }

    /**
     * 穿山甲全屏广告的展示监听
     */
    public void initQpListener() {
        // Show and show failure both clear mLoadSuccess, so showQp refuses a second show until a
        // new load or cache callback. Every other event only logs.
        mTTFullVideoAdListener = new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                mLoadSuccess = false;
                Log.d(TAG, "onFullVideoAdShow");
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                mLoadSuccess = false;
                Log.d(TAG, "onFullVideoAdShowFail");
            }

            @Override
            public void onFullVideoAdClick() {
                Log.d(TAG, "onFullVideoAdClick");
            }
            @Override
            public void onFullVideoAdClosed() {
                Log.d(TAG, "onFullVideoAdClosed");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo");
            }
            //激励验证
            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                // Values in customData are cast directly, so adnName must be a String when
                // present. Only the value "gdt" logs the transaction id.
                Map<String, Object> customData = rewardItem.getCustomData();

                if (customData != null) {
                    String adnName = (String) customData.get("adnName");
                    if (adnName != null && adnName.equals("gdt")) {
                        Logger.d(TAG, "rewardItem gdt: " + customData.get("transId"));
                    }
                }
                Log.d(TAG, "onRewardVerify");
            }
        };
    }

    //穿山甲激励视屏广告
    private void showRewardAd() {
        // Both listeners are attached before showRewardAd and mLoadSuccess is cleared after it, so
        // another direct call is refused until a load or cache callback sets the flag again.
        if (mLoadSuccess && mAdRewardManager != null) {
            if (mAdRewardManager.getGMRewardAd() != null && mAdRewardManager.getGMRewardAd().isReady()) {
                //监听在request之后
                mAdRewardManager.getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);
                //再看一次的监听器
                mAdRewardManager.getGMRewardAd().setRewardPlayAgainListener(mGMRewardedPlayAgainListener);
                //展示广告
                mAdRewardManager.getGMRewardAd().showRewardAd(activity);
                mAdRewardManager.printShowAdInfo();
                mLoadSuccess = false;
            } else {
                TToastNew.show(activity, "当前广告不满足show的条件");
            }
        } else {
            TToastNew.show(activity, "请先加载广告");
        }

    }
    /**
     * 穿山甲激励广告的展示监听
     */
    public void initJlListener(final ICallBack<BackBean> back){
        // Show sends status 5, click status 6, close status 4 through CloseAd, which also stores
        // the close time, and video completion status 1 through gotoSuccess. Show failures and
        // video errors only toast and log; a null error on show failure is ignored.
        mGMRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                TToastNew.show(csjAdGo.activity, "激励视频显示！");
                Log.d(TAG, "onRewardedAdShow");
                ShowAd(back);
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                if (adError == null) {
                    return;
                }
                TToastNew.show(activity, "激励视频显示失败！ errCode: " + adError.code + ", errMsg: " + adError.message);
                Log.d(TAG, "onRewardedAdShowFail, errCode: " + adError.code + ", errMsg: " + adError.message);
            }

            @Override
            public void onRewardClick() {
                Log.d(TAG, "onRewardClick");
                ClickAd(back);
            }

            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG, "onRewardedAdClosed");
                TToastNew.show(activity, "激励视频关闭！");
                CloseAd(back);
            }

            //视频播放完毕产生的回调。
            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");
                TToastNew.show(activity, "激励视频播放完成！");
                gotoSuccess(back);
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError");
                TToastNew.show(activity, "激励视频播放失败！");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // With isGroMoreServerSideVerify true, rewardVerify is called and the presence of
                // reason, errorCode with errorMsg, gromoreExtra and transId is logged. Otherwise
                // only a "gdt" adnName logs transId. A value of another type than its cast would
                // throw ClassCastException.
                Map<String, Object> customData = rewardItem.getCustomData();

                if (customData != null) {
                    Boolean isServerSideVerify = (Boolean) customData.get("isGroMoreServerSideVerify");
                    if (isServerSideVerify!= null && isServerSideVerify){
                        //聚合sdk的服务端验证字段处理
                        rewardItem.rewardVerify();
                        Integer reason = (Integer) customData.get("reason");
                        if (reason != null) {
                            //开发者服务器回传的reason，开发者不传时为空
                            Logger.d(TAG, "rewardItem，开发者服务器回传的reason，开发者不传时为空");
                        }
                        Integer errorCode = (Integer) customData.get("errorCode");
                        if (errorCode != null) {
                            String errMsg = (String) customData.get("errorMsg");
                            Logger.d(TAG, "rewardItem, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：" +
                                    "errorCode:" + errorCode + ", errMsg: " + errMsg);
                        }

                        Logger.d(TAG,"rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。" +
                                "开发者不传时为空，extra:" + customData.get("gromoreExtra"));
                        Logger.d(TAG, "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + customData.get("transId"));
                    }else{
                        String adnName = (String) customData.get("adnName");
                        // isEmpty also rejects null, which a switch on a String would throw
                        // NullPointerException for.
                        if(!TextUtils.isEmpty(adnName)){
                            switch (adnName){
                                case "gdt":
                                    Logger.d(TAG, "rewardItem gdt: " + customData.get("transId"));
                                    break;
                            }
                        }
                    }

                }
                Log.d(TAG, "onRewardVerify");
            }

            @Override
            public void onSkippedVideo() {
            }
        };

        // The extra-play listener sends nothing to the caller: each handler only toasts and logs,
        // and its onRewardVerify repeats the main listener's handling with its own log suffix.
        mGMRewardedPlayAgainListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                TToastNew.show(activity, "激励再看一次显示！");
                Log.d(TAG, "onRewardedAdShow---play again");
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                if (adError == null) {
                    return;
                }
                TToastNew.show(activity, "激励再看一次显示失败！ errCode: " + adError.code + ", errMsg: " + adError.message);
                Log.d(TAG, "onRewardedAdShowFail---play again, errCode: " + adError.code + ", errMsg: " + adError.message);
            }

            @Override
            public void onRewardClick() {
                Log.d(TAG, "onRewardClick---play again");
                TToastNew.show(activity, "激励再看一次点击！");
            }

            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG, "onRewardedAdClosed---play again");
                TToastNew.show(activity, "激励再看一次关闭！");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete---play again");
                TToastNew.show(activity, "激励再看一次完成！");
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError---play again");
                TToastNew.show(activity, "激励再看一次失败！");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    Boolean isServerSideVerify = (Boolean) customData.get("isGroMoreServerSideVerify");
                    if (isServerSideVerify!= null && isServerSideVerify){
                        //聚合sdk的服务端验证字段处理
                        rewardItem.rewardVerify();
                        Integer reason = (Integer) customData.get("reason");
                        if (reason != null) {
                            //开发者服务器回传的reason，开发者不传时为空
                            Logger.d(TAG, "rewardItem，开发者服务器回传的reason，开发者不传时为空");
                        }
                        Integer errorCode = (Integer) customData.get("errorCode");
                        if (errorCode != null) {
                            String errMsg = (String) customData.get("errorMsg");
                            Logger.d(TAG, "rewardItem, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：" +
                                    "errorCode:" + errorCode + ", errMsg: " + errMsg);
                        }

                        Logger.d(TAG,"rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。" +
                                "开发者不传时为空，extra:" + customData.get("gromoreExtra"));
                        Logger.d(TAG, "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + customData.get("transId"));
                    }else{
                        String adnName = (String) customData.get("adnName");
                        if(!TextUtils.isEmpty(adnName)){
                            switch (adnName){
                                case "gdt":
                                    Logger.d(TAG, "rewardItem gdt: " + customData.get("transId"));
                                    break;
                            }
                        }
                    }

                }
                Log.d(TAG, "onRewardVerify---play again");
            }

            @Override
            public void onSkippedVideo() {

            }
        };
    }

    /**
     * 初始化激励广告的加载
     */
    public void initJlAdLoader(final ICallBack<BackBean> back) {


        // The manager also receives back. In this class a failed load sends status 3 through
        // goToFail and sets the local failure flag, a successful load only sets mLoadSuccess, and
        // showing waits for the cached callback.
        mAdRewardManager = new AdRewardManager(activity, back,new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {

                mLoadSuccess = false;
                Log.e(TAG, "激励视频加载错误 : " + adError.code + ", " + adError.message);
                mAdRewardManager.printLoadFailAdnInfo();
                goToFail(back);
            }

            @Override
            public void onRewardVideoAdLoad() {
                mLoadSuccess = true;
                Log.e(TAG, "激励视频加载成功 !");
                mAdRewardManager.printLoadAdInfo();
                mAdRewardManager.printLoadFailAdnInfo();
            }

            @Override
            public void onRewardVideoCached() {
                // The flag is set again here so that showRewardAd passes its first check even when
                // the cache callback is the first one to arrive.
                mLoadSuccess = true;
                Log.d(TAG, "onRewardVideoCached....缓存成功");
                TToastNew.show(activity, "激励视频素材缓存成功！");
                if (mIsLoadedAndShow) {
                    showRewardAd();
                }
            }
        });
    }

    //穿山甲插全屏广告

    /**
     * 穿山甲插屏广告的归类返回用来展示
     */
    public void initCqpListener(final ICallBack<BackBean> back) {
        // Show sends status 5 and click status 6. Closing, opening, leaving the app, video events
        // and reward verification only toast or log, so the caller receives no close status on
        // this path.
        mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                Log.d(TAG, "onInterstitialFullShow");
                ShowAd(back);
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                Toast.makeText(activity, "插全屏广告展示失败", Toast.LENGTH_LONG).show();
                Log.d(TAG, "onInterstitialFullShowFail");
            }

            @Override
            public void onInterstitialFullClick() {
                Log.d(TAG, "onInterstitialFullClick");
                ClickAd(back);
            }

            @Override
            public void onInterstitialFullClosed() {

                Toast.makeText(activity, "插全屏广告close", Toast.LENGTH_LONG).show();
                Log.d(TAG, "onInterstitialFullClosed");
            }

            @Override
            public void onAdOpened() {
                Toast.makeText(activity, "插全屏广告onAdOpened", Toast.LENGTH_LONG).show();
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Toast.makeText(activity, "插全屏广告onAdLeftApplication", Toast.LENGTH_LONG).show();
                Log.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onVideoComplete() {
                TToastNew.show(activity, "插全屏播放完成");
                Log.d(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                TToastNew.show(activity, "插全屏播放出错");
                Log.d(TAG, "onVideoError");
            }

            @Override
            public void onSkippedVideo() {
                TToastNew.show(activity, "插全屏跳过");
                Log.d(TAG, "onSkippedVideo");
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                // Only a "gdt" adnName logs the transaction id; the value is cast directly to
                // String.
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    String adnName = (String) customData.get("adnName");
                    if (adnName != null && adnName.equals("gdt")) {
                        Logger.d(TAG, "rewardItem gdt: " + customData.get("transId"));
                    }
                }

                Log.d(TAG, "onRewardVerify");
            }
        };
    }

    /**
     * 穿山甲插屏广告的加载
     */
    public void initCqpAdLoader() {
        // A failed load only clears the flag, logs and toasts, with no status to the caller. A
        // successful load sets the flag, and the cache callback calls showInterFullAd while
        // mIsLoadedAndShow is true.
        mAdInterstitialFullManager = new AdInterstitialFullManager(activity, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                mLoadSuccess = false;
                Log.e(TAG, "load interaction ad error : " + adError.code + ", " + adError.message);
                TToastNew.show(activity, "插全屏加载失败！");
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullAdLoad() {
                mLoadSuccess = true;
                Log.e(TAG, "load interaction ad success ! ");
                TToastNew.show(activity, "插全屏加载成功！");
                mAdInterstitialFullManager.printLoadAdInfo();
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullCached() {
                mLoadSuccess = true;
                Log.d(TAG, "onFullVideoCached....缓存成功！");
                TToastNew.show(activity, "插全屏缓存成功！");
                if (mIsLoadedAndShow) {
                    showInterFullAd();
                }
            }
        });
    }
    /**
     * Same pattern as showRewardAd: the listener is attached before showAd and mLoadSuccess is
     * cleared after it, so a repeated direct call toasts instead of showing.
     */
    private void showInterFullAd() {
        if (mLoadSuccess && mAdInterstitialFullManager != null) {
            if (mAdInterstitialFullManager.getGMInterstitialFullAd() != null && mAdInterstitialFullManager.getGMInterstitialFullAd().isReady()) {
                //监听在request之后
                mAdInterstitialFullManager.getGMInterstitialFullAd().setAdInterstitialFullListener(mGMInterstitialFullAdListener);
                //展示广告
                mAdInterstitialFullManager.getGMInterstitialFullAd().showAd(activity);
                mAdInterstitialFullManager.printShowAdInfo();
                mLoadSuccess = false;
            } else {
                TToastNew.show(activity, "当前广告不满足show的条件");
            }
        } else {
            TToastNew.show(activity, "请先加载广告");
        }

    }


    /**
     * 失败时调用的回调
     */
    private void goToFail(ICallBack<BackBean> back) {
        // The failure flag is written to local data before status 3 is sent, so it is already
        // stored when the caller reacts. It is used for the "0" code id and for a failed rewarded
        // load.
        initNumAdd();
        BackBean backBean = new BackBean();
        backBean.setStatus(3);
        backBean.setCode(2);
        back.onCallBack(backBean);
    }
    /**
     * 失败时调用的回调
     */
    private void goToFail2(ICallBack<BackBean> back) {
        // Sends the same status-3 BackBean as goToFail without touching local data; only the
        // splash load failure uses it.
        BackBean backBean = new BackBean();
        backBean.setStatus(3);
        backBean.setCode(2);
        back.onCallBack(backBean);
    }
    /**
     * 返回广告view
     */
    private void goView(ICallBack<BackBean> back,View v,int index) {
        // Every caller passes index 2: the loaded banner view from showBannerAd, or null from the
        // banner close handler.
        BackBean backBean = new BackBean();
        backBean.setStatus(index);
        backBean.setCode(2);
        backBean.setView(v);
        back.onCallBack(backBean);
    }
    /**
     * 成功后调用的回调
     */
    private void gotoSuccess(ICallBack<BackBean> back) {
        // Status 1 comes from a splash dismiss or skip and from a completed rewarded video.
        BackBean backBean = new BackBean();
        backBean.setStatus(1);
        backBean.setCode(2);
        back.onCallBack(backBean);
    }

    /**
     * 关闭广告时
     */
    private void CloseAd(ICallBack<BackBean> back) {
        // Status 4 is sent before the close time is stored, so the stored time is written only
        // after the caller's callback returns.
        BackBean backBean = new BackBean();
        backBean.setStatus(4);
        backBean.setCode(2);
        back.onCallBack(backBean);
        DataAll data = new DataAll(activity);
        AllBean adBean = data.getDataList();
        // The time is stored in whole seconds by integer division, so 12,345,678 ms becomes
        // 12,345.
        adBean.setAd_time(System.currentTimeMillis() / 1000);
        data.setDataList(adBean);
    }

    /**
     * 在本地数据中记录失败标记
     */
    private void initNumAdd() {
        // Reads the stored AllBean, sets its false flag and writes the same bean back, so its
        // other fields keep the values just read.
        DataAll data = new DataAll(activity);
        AllBean allBean = data.getDataList();
        allBean.setFalse(true);
        data.setDataList(allBean);
    }

    /**
     * 展示广告
     */
    private void ShowAd(ICallBack<BackBean> back) {
        // Status 5 is sent when a banner, rewarded or interstitial ad shows.
        BackBean backBean = new BackBean();
        backBean.setStatus(5);
        backBean.setCode(2);
        back.onCallBack(backBean);
    }

    /**
     * 点击广告
     */
    private void ClickAd(ICallBack<BackBean> back) {
        // Status 6 is sent when a banner, rewarded or interstitial ad is clicked.
        BackBean backBean = new BackBean();
        backBean.setStatus(6);
        backBean.setCode(2);
        back.onCallBack(backBean);
    }

    private void showToast(String msg) {
        // Shows msg with TToastNew on the activity last set by getInstance.
        TToastNew.show(activity, msg);
    }


}
