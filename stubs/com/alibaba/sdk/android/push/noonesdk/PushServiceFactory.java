// Stand-in for Aliyun push (com.alibaba.sdk.android.push.noonesdk): no push service is reached from here, so a
// binding of a non-empty alias is reported as done and an empty one as failed. Needs no init.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public final class PushServiceFactory {

    private static final CloudPushService SERVICE = (alias, callback) -> {
        if (callback == null) {
            return;
        }
        if (alias == null || alias.isEmpty()) {
            callback.onFailed("INVALID_ALIAS", "alias is empty");
        } else {
            callback.onSuccess(alias);
        }
    };

    private PushServiceFactory() {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
