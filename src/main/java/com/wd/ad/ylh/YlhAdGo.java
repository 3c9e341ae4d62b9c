/*
 * Loads and shows rewarded video ads through the RewardVideoAD SDK for a given ad code, and
 * reports each stage to the caller as a BackBean whose status number marks the event. getInstance
 * first binds the shared instance to an activity and sets the show-on-load flag. ylhGoVideo then
 * calls loadAd, which builds or reuses the ad and starts loading. From then on, the SDK listener
 * callbacks send statuses and show the ad. The instance, the flags mIsLoadSuccess and
 * mIsLoadAndShow, and the current ad with its adcode and callback key are shared across requests,
 * so getInstance must run before any load because ad creation and DataAll use its activity.
 */
package com.wd.ad.ylh;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.wd.ad.CsjJhUtil.BackBean;
import com.wd.ad.CsjJhUtil.ICallBack;
import com.wd.ad.models.AllBean;
import com.wd.ad.utils.DataAll;

import java.util.Locale;
import java.util.Map;

public class YlhAdGo {
    /**
     * Created on the first getInstance call and then reused by every later call.
     */
    private static YlhAdGo ylhAdGo = null;
    private static final String TAG = "优量汇工具类";

    /**
     * Replaced on each getInstance call, so ads and stored data always use the activity from the
     * latest caller.
     */
    private Activity activity;

    public YlhAdGo() {
    }

    /**
     * Sets mIsLoadAndShow each time, so the next load that finishes is shown at once instead of
     * only being cached.
     */
    public static YlhAdGo getInstance(Activity a) {
        if (null == ylhAdGo) {
            ylhAdGo = new YlhAdGo();
        }
        ylhAdGo.activity = a;
        mIsLoadAndShow = true;
        return ylhAdGo;
    }

    /**
     * adcode must be non-null because equals is called on it. An adcode of "0" fails at once with
     * status 3 without touching the SDK. Only yulanOrAd 2 starts a load; any other value returns
     * without a callback.
     */
    public void ylhGoVideo(String adcode, int yulanOrAd, ICallBack<BackBean> callBack) {
        if (adcode.equals("0")) {
            goToFail(callBack);
            return;
        }
        switch (yulanOrAd) {
            case 2: {
                mIsLoadAndShow = true;
                loadAd(adcode, callBack);
                break;
            }
        }
    }

    private RewardVideoAD mRewardVideoAD;
    // 是否已加载广告
    public static boolean mIsLoadSuccess;
    // 加载完成后是否马上进行广告展示
    public static boolean mIsLoadAndShow;

    /**
     * The field is assigned before loadAD so the listener, which reads mRewardVideoAD rather than
     * a local, acts on this ad. mIsLoadSuccess stays false until onADLoad runs.
     */
    protected void loadAd(String adcode, ICallBack<BackBean> callBack) {
        mRewardVideoAD = getRewardVideoAD(adcode, callBack);
        mIsLoadSuccess = false;
        mRewardVideoAD.loadAD();
    }

    /**
     * Together with mCallBack, this is the key that decides whether getRewardVideoAD reuses the
     * existing ad.
     */
    private String mAdcode;
    private ICallBack<BackBean> mCallBack;

    /**
     * The ad is reused only for the same adcode and callBack; another request gets a new ad, so its
     * events go to its own callBack.
     */
    protected RewardVideoAD getRewardVideoAD(String adcode, ICallBack<BackBean> callBack) {
        // 同一广告位和回调已创建过则复用
        if (mRewardVideoAD != null && adcode.equals(mAdcode) && callBack == mCallBack) {
            return mRewardVideoAD;
        }
        // The key is stored before the ad is built, so a repeat call with the same adcode and
        // callback object returns this ad.
        mAdcode = adcode;
        mCallBack = callBack;
        // The anonymous listener captures this call's callBack, so every event of this ad goes to
        // the request that created it, even after mCallBack changes.
        RewardVideoAD rewardVideoAD = new RewardVideoAD(activity, adcode,new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        ToastUtil.l( "广告加载成功 ！ ");
                        // ecpmText stays empty unless the ad type is 0 or 1. Those two branches
                        // differ only in whether the video duration is logged.
                        String ecpmText = "";
                        if (mRewardVideoAD.getRewardAdType() == 0) {
                            Log.d(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM() + " ,video duration = " + mRewardVideoAD.getVideoDuration() + ", testExtraInfo:" + mRewardVideoAD
                                    .getExtraInfo().get("mp") + ", request_id:" + mRewardVideoAD.getExtraInfo().get("request_id"));
                            ecpmText = mRewardVideoAD.getECPM() + "";
                        } else if (mRewardVideoAD.getRewardAdType() == 1) {
                            Log.d(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM() + ", testExtraInfo:" + mRewardVideoAD.getExtraInfo()
                                    .get("mp") + ", request_id:" + mRewardVideoAD.getExtraInfo().get("request_id"));
                            ecpmText = mRewardVideoAD.getECPM() + "";
                        }
                        // Status 7 carries the eCPM text and is sent before any show, so the
                        // caller gets the price before status 1.
                        BackBean bean = new BackBean();
                        bean.setStatus(7);
                        bean.setCode(1);
                        bean.setEcpm(ecpmText);
                        callBack.onCallBack(bean);
                        // The custom download-confirm listener is attached only when the helper
                        // flag enables it.
                        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                            mRewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                        }
                        // 上报竞价结果
                        reportBiddingResult(mRewardVideoAD);
                        mIsLoadSuccess = true;
                        // If the ad is valid, it is shown, the flag is cleared and status 1 is
                        // sent. If it is not valid yet, the flag stays set so onVideoCached shows
                        // it later, but no status 1 is sent from there.
                        if (mIsLoadAndShow) {
                            if (DemoUtil.isAdValid(true, mRewardVideoAD != null && mRewardVideoAD.isValid(), true)) {
                                mRewardVideoAD.showAD();
                                mIsLoadAndShow = false;
                                gotoSuccess(callBack);
                            }
                        }
                    }

                    @Override
                    public void onVideoCached() {
                        Log.i(TAG, "视频素材缓存成功，可在此回调后进行广告展示");
                        // onADLoad has shown the ad and cleared the flag unless it was not valid yet.
                        if (mIsLoadAndShow) {
                            // Clearing the flag after showing keeps a later cache callback from
                            // showing the same ad twice.
                            mRewardVideoAD.showAD();
                            mIsLoadAndShow = false;
                        }
                    }

                    @Override
                    public void onADShow() {
                        Log.i(TAG, "激励视频广告页面展示");
                        // Status 5 marks the ad page being shown.
                        ShowAd(callBack);
                    }

                    @Override
                    public void onADExpose() {
                        Log.i(TAG, " 激励视频广告曝光");
                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
                        Log.i(TAG, "onReward " + map.get("transId"));
                    }

                    @Override
                    public void onADClick() {
                        Log.i(TAG, "激励视频广告被点击");
                        // Status 6 marks a click.
                        ClickAd(callBack);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i(TAG, "激励视频播放完毕");
                    }

                    @Override
                    public void onADClose() {
                        Log.i(TAG, "激励视频广告被关闭");
                        // Status 4 goes out first, then the close time is stored in seconds. For
                        // example, 1234567 ms becomes 1234.
                        CloseAd(callBack);

                    }

                    @Override
                    public void onError(AdError adError) {
                        Log.i(TAG, "广告流程出错");
                        final String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
                        ToastUtil.s(msg);
                        Log.i(TAG, "onError, adError=" + msg);
                        // Failure also sets false2 in stored data through goToFail before status 3
                        // is sent.
                        goToFail(callBack);
                    }
                }, false);
        // Complaint results are only logged.
        rewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {

                Log.i(TAG, "onComplainSuccess");
            }
        });

        // 设置服务器端验证的自定义参数和用户id
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setCustomData("APP's custom data")
                .setUserId("APP's user id for server verify")
                .build());
        // The load params are set after all listeners and options, right before the ad is handed
        // back for loadAD.
        rewardVideoAD.setLoadAdParams(DemoUtil.getLoadAdParams("reward_video"));
        return rewardVideoAD;
    }

    private void reportBiddingResult(RewardVideoAD rewardVideoAD) {
        // Win/loss is reported first. A bid eCPM of 300 is then set only when DemoUtil says one is
        // needed.
        DemoBiddingC2SUtils.reportBiddingWinLoss(rewardVideoAD);
        if (DemoUtil.isNeedSetBidECPM()) {
            // 回传竞价价格
            rewardVideoAD.setBidECPM(300);
        }
    }

    //回掉失败
    private void goToFail(ICallBack<BackBean> callBack) {
        // The stored flag is written before the caller hears status 3, so a caller that reads
        // DataAll in its callback sees false2 already true.
        initNumAdd();
        BackBean bean = new BackBean();
        bean.setStatus(3);
        bean.setCode(1);
        callBack.onCallBack(bean);
    }

    //回掉View
    private void goView(ICallBack<BackBean> callBack, View view, int type) {
        // The status comes from type, and the view travels with it in the bean.
        BackBean bean = new BackBean();
        bean.setStatus(type);
        bean.setCode(1);
        bean.setView(view);
        callBack.onCallBack(bean);
    }

    private void goView(ICallBack<BackBean> callBack, GMSplashAd gmSplashAd) {
        // Status 0 carries a splash ad object instead of a view.
        BackBean bean = new BackBean();
        bean.setStatus(0);
        bean.setCode(1);
        bean.setView3(gmSplashAd);
        callBack.onCallBack(bean);
    }

    //回掉成功,准备好了
    private void gotoSuccess(ICallBack<BackBean> callBack) {
        // Status 1 is sent only after showAD has been called.
        BackBean bean = new BackBean();
        bean.setStatus(1);
        bean.setCode(1);
        callBack.onCallBack(bean);
    }

    //广告关闭
    private void CloseAd(ICallBack<BackBean> callBack) {
        BackBean bean = new BackBean();
        bean.setStatus(4);
        bean.setCode(1);
        callBack.onCallBack(bean);
        DataAll dataAll = new DataAll(activity);
        AllBean allBean = dataAll.getDataList();
        allBean.setAd_time(System.currentTimeMillis() / 1000);
        dataAll.setDataList(allBean);
    }

    //广告展示
    private void ShowAd(ICallBack<BackBean> callBack) {
        BackBean bean = new BackBean();
        bean.setStatus(5);
        bean.setCode(1);
        callBack.onCallBack(bean);
    }

    //广告点击
    private void ClickAd(ICallBack<BackBean> callBack) {
        BackBean bean = new BackBean();
        bean.setStatus(6);
        bean.setCode(1);
        callBack.onCallBack(bean);
    }

    //设置false2为true
    private void initNumAdd() {
        // Read-modify-write of the stored AllBean, so all other stored fields keep their values
        // and only false2 changes.
        DataAll dataAll = new DataAll(activity);
        AllBean allBean = dataAll.getDataList();
        allBean.setFalse2(true);
        dataAll.setDataList(allBean);
    }
}
