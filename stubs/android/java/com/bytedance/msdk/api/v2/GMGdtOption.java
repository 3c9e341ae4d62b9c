// Stand-in for the mediation ad SDK: gdt options (ignored).
package com.bytedance.msdk.api.v2;

public class GMGdtOption {
    /**
     * Setters ignore their values here, unlike the SDK's builder.
     */
    public static class Builder {
        public Builder setWxInstalled(boolean b) { return this; }
        public Builder setOpensdkVer(String ver) { return this; }
        public Builder setSupportH265(boolean b) { return this; }
        public Builder setSupportSplashZoomout(boolean b) { return this; }

        public GMGdtOption build() {
            return new GMGdtOption();
        }
    }
}
