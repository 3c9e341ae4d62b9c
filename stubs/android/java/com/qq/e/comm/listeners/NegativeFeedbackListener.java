// Stand-in for the reward-video ad SDK: complaint result.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
