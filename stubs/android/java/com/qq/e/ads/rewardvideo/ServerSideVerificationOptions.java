// Stand-in for the reward-video ad SDK: server-side verification options (ignored).
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public static class Builder {
        public Builder setCustomData(String data) { return this; }
        public Builder setUserId(String id) { return this; }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
