// Stand-in for the Sinocare multicriteria SDK (com.sinocare.multicriteriasdk.entity): a meter's measuring state.
package com.sinocare.multicriteriasdk.entity;

public class DeviceDetectionState {

    public enum Status {
        STATE_DEVICE_ERROR,
        STATE_SHUTDOWN
    }

    private final Status status;

    public DeviceDetectionState(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
