package com.dalriza.base.receiver;

import com.dalriza.base.type.BleStateType;

/**
 * Describe:蓝牙切换状态回调
 */
public interface  BleStateChangeObserver {
    //蓝牙状态变化回调
    void onBleConnected(BleStateType bleStateType);
}
