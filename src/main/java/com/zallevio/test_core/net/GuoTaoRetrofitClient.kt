/*
 * Builds GuoTaoService lazily via the base client, adding no headers and leaving the OkHttp
 * builder unchanged.
 */
@file:JvmName("GuoTaoRetrofitClientKt")

package com.zallevio.test_core.net

import com.zallevio.core.network.base.BaseRetrofitClient
import okhttp3.OkHttpClient

object GuoTaoRetrofitClient : BaseRetrofitClient() {

    val service by lazy { getService(GuoTaoService::class.java, GuoTaoService.baseurl) }

    override fun getHeaders(): Map<String, String> = mutableMapOf()

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

}

/**
 * Top-level alias; reading it first creates the shared service.
 */
val Api by lazy{GuoTaoRetrofitClient.service}
