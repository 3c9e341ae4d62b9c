/*
 * Routes a rewarded-video request to one of two ad providers, wrapped by CsjJhAdGo and YlhAdGo,
 * and hands their result unchanged to the caller's callback. The public entry, setCsjjhId, goes
 * through initFwq, which applies a ten-second cooldown against the stored ad time and picks a slot
 * id from one_number. The other private routines share one AllBean, loaded and saved through
 * DataAll. They count requests per hour and overall to cap each provider and fall back to the
 * other. The singleton keeps only the last Activity given to getInstance, so call getInstance with
 * the current Activity right before any other method.
 */
package com.wd.ad.CsjJhUtil;

import android.app.Activity;

import com.wd.ad.models.AdBean;
import com.wd.ad.models.AllBean;
import com.wd.ad.utils.DataAll;
import com.wd.ad.utils.ListAdSave;
import com.wd.ad.utils.Utils;
import com.wd.ad.ylh.YlhAdGo;

import java.util.Calendar;
import java.util.List;

/**
 * 特殊广告
 */

public class AdUtils {
    /**
     * Single shared instance, created lazily on the first getInstance call.
     */
    private static AdUtils adUtils;
    private Activity activity;

    /**
     * Creates the instance once but replaces its Activity on every call, so every later method
     * call on this object uses the most recently passed Activity.
     */
    public static AdUtils getInstance(Activity activity) {
        if (adUtils == null) {
            adUtils = new AdUtils();
        }
        adUtils.activity = activity;
        return adUtils;
    }

    /**
     * 放出穿山甲激励视频
     */
    public void setCsjjhId(int one_number, final ICallBack<BackBean> callBack) {
        // The only non-private method; it always takes the cooldown-only route in initFwq.
        initFwq(one_number, callBack);
    }

    /**
     * 冷却时间已过时放出穿山甲视频
     *
     * @param one_number
     * @param callBack
     */
    private void initFwq(int one_number, final ICallBack<BackBean> callBack) {
        DataAll dataAll = new DataAll(activity);
        AllBean allBean = dataAll.getDataList();
        // The cooldown is counted in whole seconds from the stored ad_time. For example, with
        // ad_time 1000, a call at second 1010 gives 10, which is not above 10, so the cooldown
        // toast shows. A call at second 1011 shows the ad.
        if ((System.currentTimeMillis() / 1000 - allBean.getAd_time()) > 10) {
            // one_number 4 always uses the first slot with no further check. Any other value needs
            // Utils.isZc to be true; otherwise nothing is shown and the callback is never invoked.
            if (one_number == 4) {
                initCsj("102345430", one_number, callBack);
            } else {
                if (Utils.isZc(activity)) {
                    initCsj("102345529", one_number, callBack);
                }
            }
        } else {
            TToastNew.show(activity, "广告冷却中,请稍后再试");
        }
    }

    /**
     * 延调
     *
     * @param one_number
     * @param callBack
     */
    private void initYt(int one_number, final ICallBack<BackBean> callBack) {
        DataAll dataAll = new DataAll(activity);
        AllBean allBean = dataAll.getDataList();
        if ((System.currentTimeMillis() / 1000 - allBean.getAd_time()) > 10) {
            if (one_number == 4) {
                initCsj("102345430", one_number, callBack);
            } else {
                if (Utils.isZc(activity)) {
                    dataAll.setDataList(allBean);
                    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    // Hourly counters reset whenever the stored hour differs from the current hour
                    // of day. For example, stored hour 9 and a call at 10:05 set both hourly
                    // counts to 0 and store 10. Only the hour is compared, so a call in the same
                    // hour on another day does not reset them.
                    if (allBean.getHours() != hour) {
                        allBean.setHours_count(0);
                        allBean.setHours_count2(0);
                        allBean.setHours(hour);
                        dataAll.setDataList(allBean);
                    }
                    // If both failure flags are set, only a failure toast is shown. If isFalse
                    // alone is set, the first provider is skipped. Otherwise the first provider
                    // serves up to 20 requests per hour, and after that requests go to the second
                    // provider.
                    if (allBean.isFalse2() && allBean.isFalse()) {
                        TToastNew.show(activity, "广告拉取失败" + allBean.getHours_count2());
                    } else if (allBean.isFalse()) {
                        initYlhGo2(allBean, dataAll, one_number, callBack);
                    } else if (allBean.getHours_count2() < 20) {
                        // Counters are incremented and saved before the ad is requested, so they
                        // count attempts rather than completed views.
                        allBean.setCount2(allBean.getCount2() + 1);
                        allBean.setHours_count2(allBean.getHours_count2() + 1);
                        dataAll.setDataList(allBean);
                        initCsj("102345529", one_number, callBack);
                    } else {
                        initYlhGo2(allBean, dataAll, one_number, callBack);
                    }
                }
            }
        } else {
            TToastNew.show(activity, "广告冷却中,请稍后再试");
        }
    }


    /**
     * 二级优量汇放出
     *
     * @param allBean
     * @param dataAll
     * @param one_number
     * @param callBack
     */
    private void initYlhGo2(AllBean allBean, DataAll dataAll, int one_number, final ICallBack<BackBean> callBack) {
        // The second provider is capped only at 20 per hour here; unlike initYlhGo, the overall
        // count is increased but not checked.
        if (allBean.getHours_count() < 20) {
            allBean.setCount(allBean.getCount() + 1);
            allBean.setHours_count(allBean.getHours_count() + 1);
            dataAll.setDataList(allBean);
            initYlh("3055368264216984", one_number, callBack);
        } else {
            TToastNew.show(activity, "当前时段广告已上限");
        }
    }

    /**
     * 买排
     *
     * @param one_number
     * @param callBack
     */
    private void initMp(int one_number, final ICallBack<BackBean> callBack) {
        if (one_number == 4) {
            initCsj("102345430", one_number, callBack);
        } else {
            if (Utils.isZc(activity)) {
                // bubbleSort returns the code of the saved entry with the smallest number. Code 2
                // selects the first provider, and any other code selects the second.
                if (bubbleSort() == 2) {
                    initCsj("102345529", one_number, callBack);
                } else {
                    initYlh("3055368264216984", one_number, callBack);
                }
            }
        }
    }

    /**
     * 九成
     *
     * @param one_number
     * @param callBack
     */
    private void initJc(int one_number, final ICallBack<BackBean> callBack) {
        DataAll dataAll = new DataAll(activity);
        AllBean allBean = dataAll.getDataList();
        if ((System.currentTimeMillis() / 1000 - allBean.getAd_time()) > 10) {
            if (one_number == 4) {
                initCsj("102345430", one_number, callBack);
            } else {
                if (Utils.isZc(activity)) {
                    dataAll.setDataList(allBean);
                    // code2 records which provider served last: 1 after a first-provider request,
                    // 2 after a second-provider one. So while both are under their caps they
                    // alternate. For example, code2 0 with count2 5 and hours_count2 3 sends a
                    // request to the first provider and stores 1, 6 and 4. The next call sees
                    // code2 1 and goes to the second provider, which stores code2 2.
                    if (allBean.getCode2() == 1) {
                        initYlhGo(allBean, dataAll, one_number, callBack);
                    } else {
                        // The first provider is limited to 100 by count2 and to 20 per hour.
                        // Reaching either limit sends the request to the second provider, which
                        // may in turn refuse with its own limit toast.
                        if (allBean.getCount2() < 100) {
                            if (allBean.getHours_count2() < 20) {
                                allBean.setCode2(1);
                                allBean.setCount2(allBean.getCount2() + 1);
                                allBean.setHours_count2(allBean.getHours_count2() + 1);
                                dataAll.setDataList(allBean);
                                initCsj("102345529", one_number, callBack);
                            } else {
                                initYlhGo(allBean, dataAll, one_number, callBack);

                            }
                        } else {
                            initYlhGo(allBean, dataAll, one_number, callBack);
                        }
                    }
                }
            }
        } else {
            TToastNew.show(activity, "广告冷却中,请稍后再试");
        }
    }

    /**
     * 一级优量汇放出
     *
     * @param allBean
     * @param dataAll
     * @param one_number
     * @param callBack
     */
    private void initYlhGo(AllBean allBean, DataAll dataAll, int one_number, final ICallBack<BackBean> callBack) {
        // The overall cap of 100 is checked before the hourly cap of 20, so when both are reached
        // the "today" message wins. Nothing in this class resets count.
        if (allBean.getCount() < 100) {
            if (allBean.getHours_count() < 20) {
                allBean.setCode2(2);
                allBean.setCount(allBean.getCount() + 1);
                allBean.setHours_count(allBean.getHours_count() + 1);
                dataAll.setDataList(allBean);
                initYlh("3055368264216984", one_number, callBack);
            } else {
                TToastNew.show(activity, "当前时段广告已上限");
            }
        } else {
            TToastNew.show(activity, "今日广告已上限");
        }
    }

    /**
     * 优量汇广告
     *
     * @param id
     * @param one_number
     * @param callBack
     */
    private void initYlh(String id, int one_number, final ICallBack<BackBean> callBack) {
        // Wraps the caller's callback and forwards each result as is; initCsj does the same
        // through CsjJhAdGo.
        YlhAdGo.getInstance(activity)
                .ylhGoVideo(id, one_number, new ICallBack<BackBean>() {
                    @Override
                    public void onCallBack(BackBean data) {
                        callBack.onCallBack(data);
                    }
                });
    }

    /**
     * 穿山甲+马赛克激励视频位 初始化
     */
    private void initCsj(String id, int one_number, final ICallBack<BackBean> callBack) {
        //放出广告
        CsjJhAdGo.getInstance(activity)
                .csjGoVideo(id, one_number, new ICallBack<BackBean>() {
                    @Override
                    public void onCallBack(BackBean data) {
                        callBack.onCallBack(data);
                    }
                });
    }

    /**
     * 获取当前展示广告位的平台
     *
     * @return
     */
    private int bubbleSort() {
        // Sorts the saved list in place, ascending by number, and returns the code of the first
        // entry. Each pass ends the next scan at the last swap position and stops early when a
        // pass swaps nothing. For example, numbers [3,1,2] become [1,2,3] in one pass with the
        // last swap at index 1. The second pass swaps nothing and exits, returning the code of the
        // entry numbered 1.
        ListAdSave listAdSave = new ListAdSave(activity);
        List<AdBean> lists = listAdSave.getDataList();
        // A single-entry list is returned without sorting.
        if (lists == null || lists.size() < 2) {
            return lists.get(0).getCode(); // 只有一个广告时，直接返回
        }
        int len = lists.size() - 1;
        int k = 0;
        for (int i = 0; i < lists.size() - 1; i++) {
            boolean flag = true;
            for (int j = 0; j < len; j++) { // len 为上一轮最后一次交换的位置
                if (lists.get(j + 1).getNumber() < lists.get(j).getNumber()) {
                    AdBean adBean = lists.get(j);
                    lists.set(j, lists.get(j + 1));
                    lists.set(j + 1, adBean);
                    k = j; // 保存最后一次交换的地方
                    flag = false; // 标记未排序完成
                }
            }
            if (flag)
                break; // 没有交换过,表示已经排好序了
            // Entries after the last swap are already in order, so the next pass scans only up to
            // that index.
            len = k;
        }
        return lists.get(0).getCode(); // 返回排序后第一个广告的平台
    }
}
