// Stand-in for the Sinocare multicriteria SDK (com.sinocare.multicriteriasdk.entity): a meter's connection state.
package com.sinocare.multicriteriasdk.entity;

public class BoothDeviceConnectState {
    public static final int DEVICE_STATE_DISCONNECTED = 0;
    public static final int DEVICE_STATE_CONNECTED = 2;

    private final int mState;

    public BoothDeviceConnectState(int state) {
        mState = state;
    }

    public int getmState() {
        return mState;
    }
}
