// Replacement for the Pgyer SDK's CheckSoftModel (not served): the latest build as the update service describes it.
package com.pgyer.pgyersdk.model;

public class CheckSoftModel {
    private String downloadURL, buildVersionNo, buildVersion, buildUpdateDescription;

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getBuildVersionNo() {
        return buildVersionNo;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getBuildUpdateDescription() {
        return buildUpdateDescription;
    }
}
