/*
 * Holds one goods entry; @SerializedName maps each snake_case key onto a camelCase property when
 * Gson reads or writes it.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

/**
 * Prices are kept as strings, so any comparison or arithmetic needs parsing first.
 */
data class CommentBean(
    @SerializedName("category_one")
    val categoryOne: Int,
    @SerializedName("goods_id")
    val goodsId: Int,
    @SerializedName("is_duihuan")
    val isDuihuan: Int,
    val jifen: String,
    val name: String,
    val price: String,
    @SerializedName("price_original")
    val priceOriginal: String,
    val thumb: String
)
