// Stand-in for the mediation ad SDK: user segment info (ignored).
package com.bytedance.msdk.api.v2;

import java.util.Map;

public class GMConfigUserInfoForSegment {
    public void setUserId(String s) {}
    public void setGender(String s) {}
    public void setChannel(String s) {}
    public void setSubChannel(String s) {}
    public void setAge(int age) {}
    public void setUserValueGroup(String s) {}
    public void setCustomInfos(Map<String, String> infos) {}
}
