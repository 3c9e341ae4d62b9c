// Stand-in for the mediation ad SDK: privacy answers of the app.
package com.bytedance.msdk.api.v2;

public interface GMPrivacyConfig {
    boolean isCanUsePhoneState();

    GMAdConstant.ADULT_STATE getAgeGroup();

    String getMacAddress();
}
