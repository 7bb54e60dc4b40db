package com.zallevio.core.utils

import com.tencent.mmkv.MMKV

/**
 * Signs the user out by clearing the default MMKV store that Config.init initialises.
 */
fun clearUser() {
    // Wipes every key in the default store, not only the user's.
    MMKV.defaultMMKV().clearAll()
}
