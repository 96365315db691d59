package com.evmelor.ecg.sdk.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's key-value store (serials by MAC, 24 h session values), in the app's shared preferences.
 */
class Cache private constructor(sp: SharedPreferences) : SharedPreferences by sp {
    fun get(key: String): String? = getString(key, null)

    companion object {
        @JvmStatic
        fun create(): Cache =
            Cache(EcgSdk.getInstance().context!!.getSharedPreferences("ecg_sdk", Context.MODE_PRIVATE))
    }
}
