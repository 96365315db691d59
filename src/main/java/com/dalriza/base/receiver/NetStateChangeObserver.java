package com.dalriza.base.receiver;

/**
 * Describe:网络切换状态回调
 */

public interface NetStateChangeObserver {
    //有网络回调
    void onNetConnected(NetworkType networkType);
    //无网络回调
    void onNetDisconnected();
}
