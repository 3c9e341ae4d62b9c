// Replacement for CretinAutoUpdate's UpdateConfig (not served): keeps only the download connection creator.
package com.cretin.www.cretinautoupdatelibrary.model;

import com.cretin.www.cretinautoupdatelibrary.net.DownloadConnection;

/**
 * Only the connection creator is kept; every other setter drops its value, unlike the library's
 * UpdateConfig, which stores each.
 */
public class UpdateConfig {
    private DownloadConnection.Creator creator;

    public UpdateConfig setDebug(boolean debug) {
        return this;
    }

    public UpdateConfig setDataSourceType(int type) {
        return this;
    }

    public UpdateConfig setShowNotification(boolean show) {
        return this;
    }

    public UpdateConfig setNotificationIconRes(int res) {
        return this;
    }

    public UpdateConfig setUiThemeType(int type) {
        return this;
    }

    public UpdateConfig setAutoDownloadBackground(boolean auto) {
        return this;
    }

    public UpdateConfig setCustomActivityClass(Class<?> activityClass) {
        return this;
    }

    public UpdateConfig setNeedFileMD5Check(boolean check) {
        return this;
    }

    public UpdateConfig setCustomDownloadConnectionCreator(DownloadConnection.Creator creator) {
        this.creator = creator;
        return this;
    }

    public DownloadConnection.Creator getCustomDownloadConnectionCreator() {
        return creator;
    }
}
