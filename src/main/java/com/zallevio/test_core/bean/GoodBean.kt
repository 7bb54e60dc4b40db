/*
 * Holds one goods record read by Gson, with some snake_case JSON keys mapped onto camelCase
 * fields, and is Serializable. The recommend list nests further GoodBean records, and the var
 * fields such as selectSku and num can change after parsing.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoodBean(
    @SerializedName("category_one")
    val categoryOne: Int,
    @SerializedName("goods_id")
    val goodsId: Int,
    val jifen: String,
    @SerializedName("maichu_num")
    val maichuNum: Int,
    val name: String,
    val price: String,
    @SerializedName("price_original")
    val priceOriginal: String,
    val thumb: String,
    val namemin: String,
    val levelnum: String,
    val detail: List<String>,
    val thumbs: List<String>,
    val is_option: Int,
    val num_xianzhi: Int,
    val follow: Int,
    val is_tuikuan: Int,
    val is_duihuan: Int,
    val is_huodong: Int,
    val begintime: Long,
    val endtime: Long,
    var deadline: Long,
    val sku: List<SkuItemBean>?,
    val kv: List<Shuxing>?,
    var selectSku: SkuItemBean?,
    var is_follow: Int,
    var num: Int,
    var yunfei: String,
    var price_all: String,
    var jifen_all: String,
    var jifen_shouxu: String,
    var bufahuo: List<String>,
    val recommend: List<GoodBean>
):Serializable{
    /**
     * Returns the first non-empty source, checked in the order thumbs, detail, thumb; e.g. empty
     * thumbs with detail ["a"] gives "a", and if all three are empty the result is "".
     */
    fun getImageUrl(): String {
        return if (this.thumbs.isNotEmpty()) thumbs[0] else if (detail.isNotEmpty()) detail[0] else if (this.thumb.isNotEmpty()) this.thumb else ""
    }

    fun getTime(): Long {
        // A deadline of 0 falls back to the span endtime minus begintime, e.g. 100 to 400 gives
        // 300; any other deadline is returned unchanged.
        return if (this.deadline == 0L) {
            this.endtime - this.begintime
        } else {
            this.deadline
        }
    }
}
