/*
 * One-method callback interface used to hand an ad result of type T back to the caller.
 */
package com.wd.ad.CsjJhUtil;

/**
 * 广告回调类
 */

public interface ICallBack<T> {
    void onCallBack(T data);
}
