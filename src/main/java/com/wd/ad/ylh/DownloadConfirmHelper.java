/*
 * Download-confirmation settings: the custom dialog is off, and the listener adds no methods of
 * its own.
 */
package com.wd.ad.ylh;

import com.qq.e.comm.listeners.DownloadConfirmListener;

public class DownloadConfirmHelper {
    //使用SDK自带的下载确认
    public static final boolean USE_CUSTOM_DIALOG = false;
    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
    };
}
