// Stand-in for the mediation ad SDK: init config (values ignored).
package com.bytedance.msdk.api.v2;

import org.json.JSONObject;

import java.util.Map;

public class GMAdConfig {
    /**
     * Every setter ignores its argument and build returns an empty config, unlike the SDK's
     * builder, which keeps the settings.
     */
    public static class Builder {
        public Builder setAppId(String id) { return this; }
        public Builder setAppName(String name) { return this; }
        public Builder setDebug(boolean b) { return this; }
        public Builder setPublisherDid(String did) { return this; }
        public Builder setOpenAdnTest(boolean b) { return this; }
        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment info) { return this; }
        public Builder setPangleOption(GMPangleOption option) { return this; }
        public Builder setGdtOption(GMGdtOption option) { return this; }
        public Builder setPrivacyConfig(GMPrivacyConfig config) { return this; }
        public Builder setLocalExtra(Map<String, Object> extra) { return this; }
        public Builder setCustomLocalConfig(JSONObject config) { return this; }

        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}
