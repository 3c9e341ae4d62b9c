// Stand-in for the mediation ad SDK: reward of a watched video (no custom data).
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {
    public Map<String, Object> getCustomData() {
        return null;
    }

    public boolean rewardVerify() {
        return true;
    }
}
