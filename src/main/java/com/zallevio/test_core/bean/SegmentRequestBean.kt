/*
 * Cart-line request with goods, SKU and quantity ids; Serializable lets it pass through Intents,
 * and Gson maps its snake_case keys.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SegmentRequestBean(
    @SerializedName("goods_car_id")
    val goodsCarId: Int,
    @SerializedName("goods_id")
    val goodsId: Int,
    val num: Int,
    @SerializedName("sku_id")
    val skuId: Int
): Serializable
