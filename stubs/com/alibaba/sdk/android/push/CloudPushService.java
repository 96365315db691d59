// Stand-in for Aliyun push (com.alibaba.sdk.android.push): the push service calls the app makes.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    /** Binds an alias to this device, so the server can push to it by alias. */
    void addAlias(String alias, CommonCallback callback);
}
