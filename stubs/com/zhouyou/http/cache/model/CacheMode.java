// Stand-in for the modified RxEasyHttp (com.zhouyou.http): cache modes; there is no cache, so the mode is accepted and ignored.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    NO_CACHE
}
