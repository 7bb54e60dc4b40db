package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

/**
 * Cart line item read through Gson. num and choose are var, so quantity and selection can change
 * locally.
 */
data class CarInfo(
    @SerializedName("goods_car_id") val goodsCarId: Int,
    @SerializedName("goods_id")val goodsId: Int,
    val name: String,
    val thumb: String,
    var num: Int,
    val price: String,
    @SerializedName("price_original") val priceOriginal: String,
    @SerializedName("sku_id") val skuId: Int,
    var choose: Boolean = false
)
