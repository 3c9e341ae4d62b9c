// Stand-in for the mediation ad SDK: pangle options (ignored).
package com.bytedance.msdk.api.v2;

public class GMPangleOption {
    /**
     * Every setter here drops its value; the SDK's builder keeps them.
     */
    public static class Builder {
        public Builder setIsPaid(boolean b) { return this; }
        public Builder setTitleBarTheme(int theme) { return this; }
        public Builder setAllowShowNotify(boolean b) { return this; }
        public Builder setAllowShowPageWhenScreenLock(boolean b) { return this; }
        public Builder setDirectDownloadNetworkType(int... types) { return this; }
        public Builder setIsUseTextureView(boolean b) { return this; }
        public Builder setNeedClearTaskReset(String... activities) { return this; }
        public Builder setKeywords(String keywords) { return this; }

        public GMPangleOption build() {
            return new GMPangleOption();
        }
    }
}
