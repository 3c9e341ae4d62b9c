/*
 * Plain record that DataAll stores as JSON. It holds paired counters (count/count2,
 * hours_count/hours_count2), a code, two flags, an hour and two timestamps. Every field starts at
 * zero or false until it is set. Callers read it, change it through the setters and write it back
 * whole.
 */
package com.wd.ad.models;

//本地广告计数: 当天(time)与当前小时(hours)的次数, 拉取失败标记, 上次关闭广告的秒数(ad_time)
public class AllBean {
    private int code2;
    private int count;
    private int count2;
    /**
     * Gson stores field names, so the JSON keys are false1 and false2 even though the accessors
     * are isFalse/setFalse. Renaming these fields would lose values already saved.
     */
    private boolean false1;
    private boolean false2;
    private int hours;
    private int hours_count;
    private int hours_count2;
    /**
     * Kept as a long, like time; both stay 0 until set.
     */
    private long ad_time;
    private long time;

    public int getCode2() {
        return code2;
    }

    public void setCode2(int code2) {
        this.code2 = code2;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public boolean isFalse() {
        return false1;
    }

    public void setFalse(boolean false1) {
        this.false1 = false1;
    }

    public boolean isFalse2() {
        return false2;
    }

    public void setFalse2(boolean false2) {
        this.false2 = false2;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getHours_count() {
        return hours_count;
    }

    public void setHours_count(int hours_count) {
        this.hours_count = hours_count;
    }

    public int getHours_count2() {
        return hours_count2;
    }

    public void setHours_count2(int hours_count2) {
        this.hours_count2 = hours_count2;
    }

    public long getAd_time() {
        return ad_time;
    }

    public void setAd_time(long ad_time) {
        this.ad_time = ad_time;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
