// Stand-in for the reward-video ad SDK: custom download confirmation (never asked by the stand-in).
package com.qq.e.comm.listeners;

public interface DownloadConfirmListener {
}
