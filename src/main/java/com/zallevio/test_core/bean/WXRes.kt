package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

/**
 *     签名返回
 */
data class WXRes(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    @SerializedName("package")val package_name: String,
    val timestamp: String,
    val sign: String
)
