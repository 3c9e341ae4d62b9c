// Stand-in for the reward-video ad SDK: extra load parameters (ignored).
package com.qq.e.comm;

import java.util.Map;

public class LoadAdParams {
    public void setPassThroughInfo(Map<String, String> info) {}
}
