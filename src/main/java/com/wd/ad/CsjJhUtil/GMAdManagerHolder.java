/*
 * Initializes the GroMore mediation SDK (GMMediationAdSdk) at most once per process, using the
 * config built by buildV2Config. init passes straight to doInit, which checks the static sInit
 * flag, so later calls are ignored even if they pass a different app id. buildV2Config combines
 * fixed segment user info, a local config JSON read from assets, Pangle and GDT options, and fixed
 * privacy answers. The helpers getAndroidId and getJson are public and can be used on their own.
 */
package com.wd.ad.CsjJhUtil;

import android.content.Context;
import android.content.res.AssetManager;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GMAdManagerHolder {
    /**
     * Set only after initialize returns, so if initialize throws, the next init call tries again.
     */
    private static boolean sInit;

    public static void init(Context context,String id) {
       doInit(context,id);
    }

    private static void doInit(@NonNull Context context,String id) {
        if (!sInit) {
            GMMediationAdSdk.initialize(context, buildV2Config(context,id));
            sInit = true;
        }
    }

    /**
     * 配置聚合功能
     *
     * @return
     */
    public static GMAdConfig buildV2Config(Context context,String id) {
        // The segment user info is filled with fixed values, which the next comment marks as test
        // data, so every user reports the same segment.
        GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
//分群测试数据 仅供测试参考
        userInfo.setUserId("msdk-demo");// 用户设置ID，作用：分群
        userInfo.setGender("male");// 用户性别，取值：1:男、男性、male 或 0:女、女性、female
        userInfo.setChannel("msdk-channel");
        userInfo.setSubChannel("msdk-sub-channel");
        userInfo.setAge(999);
        userInfo.setUserValueGroup("msdk-demo-user-value-group");
        Map<String, String> testCustomInfos = new HashMap<>();
        testCustomInfos.put("aaaa", "test111");
        testCustomInfos.put("bbbb", "test222");
        userInfo.setCustomInfos(testCustomInfos);

        JSONObject jsonObject = null;
        // If the asset is missing, getJson returns an empty string, which org.json rejects with
        // JSONException. jsonObject then stays null and is passed on as the custom local config.
        try {
            jsonObject = new JSONObject(getJson("androidlocalconfig.json", context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("1111", "22222");
        localExtra.put("22222", "33333");
        localExtra.put("44444", "5555");
        // The app id is used as given. The publisher DID comes from getAndroidId and is null if
        // reading it failed.
        return new GMAdConfig.Builder()
                .setAppId(id)
                .setAppName("聚享生活")
                .setDebug(true)//是否打开debug模式，上线前请关闭，否则影响性能
                .setPublisherDid(getAndroidId(context))
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfo)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)//true:使用穿山甲时，应用是否为付费应用。设置后广告展示将会根据此属性判断是否有广告可以投放
                        .setTitleBarTheme(1)//穿山甲落地页主题支持 0 白色 1 黑色 2 跟随系统
                        .setAllowShowNotify(true)//是否允许弹出通知
                        .setAllowShowPageWhenScreenLock(true)//锁屏页是否显示广告
                        .setDirectDownloadNetworkType(4, 3)//直接下载的网络类型
                        .setIsUseTextureView(true)//激励视频播放是否使用TextureView
                        .setNeedClearTaskReset()
                        .setKeywords("")//必须设置 setKeywords,不然影响adn对广告的识别投放
                        .build())
                .setGdtOption(new GMGdtOption.Builder()
                        .setWxInstalled(false)//GroMore SDK 已设置，adapter会自动获取
                        .setOpensdkVer(null)//GroMore SDK 已设置，adapter会自动获取
                        .setSupportH265(false)//广点通是否支持h265。默认不支持，如果有适配问题，请将其设置为false
                        .setSupportSplashZoomout(false)//优量汇开屏是否支持zoomout Activity适配，默认不支持
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    // The privacy answers are constant: phone-state access is allowed and the age
                    // group is always adult.
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public GMAdConstant.ADULT_STATE getAgeGroup() {
                        return GMAdConstant.ADULT_STATE.AGE_ADULT;
                    }

                    @Override
                    public String getMacAddress() {
                        return "";
                    }
                })
                .setLocalExtra(localExtra)
                .setCustomLocalConfig(jsonObject)
                .build();
    }

    /**
     * 获取androidID，注意该参数接入方可自行决定读取方式
     *
     * @param context 上下文
     * @return androidID
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            // Any exception while reading is logged and null is returned.
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /***
     * 获取json数据来源assets目录json文件
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader. Lines are appended without separators, so the file
        // comes back as one joined string. On IOException, whatever was read so far is returned,
        // which is an empty string if the open failed.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


}
