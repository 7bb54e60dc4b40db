/*
 * Gson-mapped result holding the order_sn value, res, CertifyId and a nested WXRes object.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

data class ShiMingBean(
        @SerializedName("order_sn")
        val orderSn: String,
        val res: String,
        val CertifyId: String,
        val wx_res: WXRes
    )
