/*
 * Launch screen. On first start the SharedPreferences flag is absent, so a privacy dialog is
 * shown, and accepting it goes straight to SDK setup and the splash ad. On later starts the app
 * checks for an update first and reaches the ad only when no newer version exists. A check failure
 * only shows a toast and leaves the screen as it is. The ad callback either shows the splash ad in
 * the container or, on a non-zero status, opens SelectActivity and finishes. Separately,
 * initJiaoCha rolls the stored day and hour counters on every launch.
 */
package com.w.juxiangshenghuo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;
import com.wd.ad.CsjJhUtil.AdUtils;
import com.wd.ad.CsjJhUtil.BackBean;
import com.wd.ad.CsjJhUtil.ICallBack;
import com.wd.ad.CsjJhUtil.TToastNew;
import com.wd.ad.MyBaseActivity;
import com.wd.ad.PrivacyRightsDialog;
import com.wd.ad.XApplication;
import com.wd.ad.models.AllBean;
import com.wd.ad.utils.DataAll;
import com.wd.ad.utils.OkHttp3Connection;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

//开屏
public class SplashActivity extends MyBaseActivity implements PrivacyRightsDialog.ItemOnClickInterface {

    FrameLayout mBannerContainer;
    private PrivacyRightsDialog prDialog;
    SharedPreferences preferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mBannerContainer = findViewById(R.id.splash_ad_container);
        prDialog = new PrivacyRightsDialog(this);
        prDialog.setItemOnClickInterface(this);
        preferences = getSharedPreferences("NB_FIRST_START", MODE_PRIVATE);
        //当前是否是第一次启动
        if (preferences.getBoolean("FIRST_START", true)) {
            prDialog.show();
        } else {
            initNext();
            // The SDK permission request is made only on this later-start path. The first-start
            // path skips it.
            GMMediationAdSdk.requestPermissionIfNecessary(this);
        }

        // Runs on every launch, whichever branch was taken above, and independently of the dialog
        // or the update check.
        initJiaoCha();
    }

    /**
     * Compares the stored day-of-year and hour with the current ones. If nothing is stored, a
     * fresh record is written. If the day matches but the hour differs, only code2 and the hourly
     * counters are reset and the daily counts are kept. If the day differs, the whole record is
     * replaced with zeroed counts. Example: a record stored at day 40, hour 9, read at day 40,
     * hour 10, gets the hourly reset only; read at day 41, it gets the full reset.
     */
    private void initJiaoCha() {
        DataAll dataAll = new DataAll(SplashActivity.this);
        AllBean allBean = dataAll.getDataList();

        Calendar c = Calendar.getInstance();
        int date = c.get(Calendar.DAY_OF_YEAR);//value of day
        int hs = c.get(Calendar.HOUR_OF_DAY);//24小时
        if (allBean == null) {
            allBean = new AllBean();
            allBean.setCode2(0);
            allBean.setCount(0);
            allBean.setCount2(0);

            allBean.setFalse(false);
            allBean.setFalse2(false);

            allBean.setHours(hs);
            allBean.setAd_time(0);
            allBean.setTime(date);
            dataAll.setDataList(allBean);
        } else {
            if (allBean.getTime() == date) {//判断天数   //判断小时数
                if (allBean.getHours() != hs) {
                    //同一天内小时变化，重置小时计数
                    allBean.setCode2(0);
                    allBean.setHours_count(0);
                    allBean.setHours_count2(0);
                    allBean.setHours(hs);
                    dataAll.setDataList(allBean);
                }
            } else {
                // A new AllBean discards every field of the previous record, not only the counters
                // set below.
                allBean = new AllBean();
                allBean.setCode2(0);
                allBean.setCount(0);
                allBean.setCount2(0);
                allBean.setHours(hs);
                allBean.setFalse(false);
                allBean.setFalse2(false);
                allBean.setTime(date);

                dataAll.setDataList(allBean);
            }
        }
    }

    @Override
    public void onItemClick() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the flag already reads false before the SDK setup starts.
        preferences.edit().putBoolean("FIRST_START", false).apply();
        initGG();
    }

    private void initNext() {
        //检查更新-------------------------
        PgyerSDKManager.checkVersionUpdate(new CheckoutCallBack() {
            @Override
            public void onNewVersionExist(CheckSoftModel model) {
                initUpdata(model);
            }

            @Override
            public void onNonentityVersionExist(String msg) {
                initGG();
            }

            @Override
            public void onFail(String message) {
                TToastNew.show(SplashActivity.this, "网络异常,请重新打开");
            }
        });
    }

    /**
     * Builds an OkHttp client with 30-second connect, read and write timeouts and retry on
     * connection failure, and hands it to the update library as its download connection. It then
     * requests a forced update (flag 1) described by the model.
     */
    private void initUpdata(CheckSoftModel model) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
        ;        //创建配置
        final UpdateConfig config = new UpdateConfig()
                .setDebug(true)
                .setDataSourceType(10)
                .setShowNotification(true)
                .setNotificationIconRes(R.mipmap.logo)
                .setUiThemeType(303)
                .setAutoDownloadBackground(false)
                .setCustomActivityClass(SplashActivity.class)
                .setNeedFileMD5Check(false)
                .setCustomDownloadConnectionCreator(new OkHttp3Connection.Creator(builder));

        // init must run before getInstance().checkUpdate below, because checkUpdate relies on this
        // config.
        AppUpdateUtils.init(XApplication.getInstance(), config);

        DownloadInfo downloadInfo = new DownloadInfo()
                .setApkUrl(model.getDownloadURL())
                .setFileSize(10000)
                .setProdVersionCode(Integer.parseInt(model.getBuildVersionNo()))
                .setProdVersionName(model.getBuildVersion())
                .setForceUpdateFlag(1)
                .setUpdateLog(model.getBuildUpdateDescription());


        AppUpdateUtils.getInstance().checkUpdate(downloadInfo);
    }

    private void initGG() {
        XApplication.initSdk(new ICallBack<String>() {
            @Override
            public void onCallBack(String s) {
                initAd(s);
            }
        });


    }

    private void initAd(String appid) {
        // A status of 0 shows the ad in the container. Any other status clears the container and
        // moves on to the home screen.
        AdUtils.getInstance(this).setCsjjhId(4, new ICallBack<BackBean>() {
            @Override
            public void onCallBack(BackBean backBean) {
                if (backBean.getStatus() == 0) {
                    mBannerContainer.removeAllViews();
                    // If the status is 0 but there is no view, the container stays empty and this
                    // callback does not navigate.
                    if (backBean.getView3() != null)
                        backBean.getView3().showAd(mBannerContainer);
                } else {
                    mBannerContainer.removeAllViews();
                    initMainActivity();
                }
            }
        });
    }

    private void initMainActivity() {
        startActivity(new Intent(this, SelectActivity.class));
        // finish removes the splash screen, so pressing back from the home screen does not return
        // to it.
        finish();

    }

}
