/*
 * Holds one product's data read from JSON with Gson, where @SerializedName maps some snake_case
 * keys onto camelCase properties. It is Serializable, and selectSku is its only var, so a chosen
 * SKU can be set after parsing. getImageUrl picks the one image to show.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoodInfo(
    @SerializedName(value = "goods_id")
    val goodsId: Int,
    val jifen: String,  //购买可获得积分(云购值)
    @SerializedName(value = "maichu_num")
    val maichuNum: Int,//购买人数
    val levelnum: Int,//活跃值
    val name: String,   //商品名
    val price: String,  //售价
    @SerializedName(value = "price_original")
    val priceOriginal: String,  //原始价格
    val thumb: String,  //封面

    val store_name: String,
    val namemin: String,
    val detail: List<String>,   //详情
    val thumbs: List<String>,   //轮播

    val num_xianzhi: String,//数量限制

    val yidou_pay: Int,//是否是0元购
    val category_one:Int,



    val dikou: Int, //抵扣云购券
    val is_option: Int, //是否是必选商品

    val sid: Int,
    val is_follow: Int,
    val sku: List<SkuItemBean>?,
    val kv: List<Shuxing>?,
    var selectSku: SkuItemBean?,

    val is_tuikuan:Int,



    ) : Serializable{
    /**
     * Falls back from the first carousel image to the first detail image, then to thumb, then to
     * an empty string. For example, an empty thumbs list with detail [a, b] gives a.
     */
    fun getImageUrl():String{
        if (thumbs.isNotEmpty()){
            return thumbs[0]
        }

        if (detail.isNotEmpty()){
            return detail[0]
        }

        if (thumb.isNullOrEmpty()){
            return ""
        }
        else{
            return thumb
        }

    }
}
