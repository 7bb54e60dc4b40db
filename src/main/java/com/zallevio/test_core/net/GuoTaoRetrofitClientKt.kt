@file:JvmName("GuoTaoRetrofitClientKt")

package com.zallevio.test_core.net

/**
 * Top-level shortcut, resolved lazily, to the shared client's single service instance.
 */
val Api by lazy{GuoTaoRetrofitClient.service}
