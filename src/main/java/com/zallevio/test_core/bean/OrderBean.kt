/*
 * Holds one order as Gson decodes it, and turns its numeric codes into display text through three
 * computed properties that are worked out again on every read.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

data class OrderBean(
    @SerializedName("goods_id")
    val goodsId: Int,
    @SerializedName("goods_name")
    val goodsName: String,
    val num: Int,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("order_sn")
    val orderSn: String,
    @SerializedName("price_all")
    val priceAll: String,
    @SerializedName("sku_name")
    val skuName: String,
    val status: Int,
    val status2: Int,
    val thumb: String,
    val jifen_all: String,
    val address_name: String,
    val address_mobile: String,
    val address_info: String,
    val wuliu_name: String,
    val wuliu_num: String,
    val paytype: Int, //1:支付宝 2:微信 3:银行卡 4:果实 5:vip赠送
    val time: String,
    val paytime: String
) {
    /**
     * Status codes 1 to 4 map to labels; any other code yields an empty string.
     */
    val statusText: String
        get() = when(status){
            1 -> "待支付"
            2 -> "待发货"
            3 -> "待收货"
            4 -> "已完成"
            else -> ""
        }
    val payText: String
        get() = when(paytype){
            1 -> "支付宝"
            2 -> "微信"
            3 -> "银行卡"
            4 -> "果实"
            5 -> "vip赠送"
            else -> ""
        }
    /**
     * Paytype 4 shows jifen_all with a 果实 suffix, so "30" becomes "30果实"; every other paytype
     * shows priceAll after ￥.
     */
    val realPrice: String
        get() = if (paytype == 4) "${jifen_all}果实" else "￥$priceAll"
}
