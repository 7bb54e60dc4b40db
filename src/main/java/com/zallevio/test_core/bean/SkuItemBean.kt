/*
 * Gson-mapped SKU entry with snake_case JSON keys mapped to camelCase fields; implementing
 * Serializable lets it go through Java object serialization.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SkuItemBean(
    val levelnum: Int,
    @SerializedName("original_price")
    val originalPrice: String,
    val price: String,
    @SerializedName("sku_id")
    val skuId: Int,
    @SerializedName("sku_name")
    val skuName: String,
    val thumb: String
) : Serializable
