/*
 * Holds the fields of a task entry: title, image URL, task id, an int task_stream and three
 * android_id strings. It has only getters and setters, with no validation or defaults, so every
 * field stays null or 0 until it is set, and the meaning of each value is decided wherever the
 * bean is filled and read.
 */
package com.wd.ad.CsjJhUtil;

/**
 * 广告id
 */

public class IdBean {

    private String task_title;
    private String img_url;
    private String task_id;
    private int task_stream;
    private String android_id1;
    private String android_id2;
    private String android_id3;

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public int getTask_stream() {
        return task_stream;
    }

    public void setTask_stream(int task_stream) {
        this.task_stream = task_stream;
    }

    public String getAndroid_id1() {
        return android_id1;
    }

    public void setAndroid_id1(String android_id1) {
        this.android_id1 = android_id1;
    }

    public String getAndroid_id2() {
        return android_id2;
    }

    public void setAndroid_id2(String android_id2) {
        this.android_id2 = android_id2;
    }

    public String getAndroid_id3() {
        return android_id3;
    }

    public void setAndroid_id3(String android_id3) {
        this.android_id3 = android_id3;
    }
}
