// Replacement for CretinAutoUpdate's DownloadInfo (not served): the build to offer.
package com.cretin.www.cretinautoupdatelibrary.model;

public class DownloadInfo {
    private String apkUrl, prodVersionName, updateLog;
    private int prodVersionCode, forceUpdateFlag;

    public DownloadInfo setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * The size is dropped here, while the library's DownloadInfo stores it.
     */
    public DownloadInfo setFileSize(long fileSize) {
        return this;
    }

    public DownloadInfo setProdVersionCode(int prodVersionCode) {
        this.prodVersionCode = prodVersionCode;
        return this;
    }

    public DownloadInfo setProdVersionName(String prodVersionName) {
        this.prodVersionName = prodVersionName;
        return this;
    }

    public DownloadInfo setForceUpdateFlag(int forceUpdateFlag) {
        this.forceUpdateFlag = forceUpdateFlag;
        return this;
    }

    public DownloadInfo setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getProdVersionName() {
        return prodVersionName;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public int getProdVersionCode() {
        return prodVersionCode;
    }

    public int getForceUpdateFlag() {
        return forceUpdateFlag;
    }
}
