/*
 * Holds one task pack entry read from JSON. Gson maps my_num and task_pack_id onto myNum and
 * taskPackId, and every other key matches its property name.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

data class GuoTaoShopItem(
    val day: Int,
    val get: String,
    val huoyuezhi: Int,
    val img: String,
    @SerializedName(value = "my_num")
    val myNum: Int,
    val name: String,
    val one_get: String,
    val all_get: String,
    val need: Int,
    val num: Int,
    @SerializedName(value = "task_pack_id")
    val taskPackId: Int
)
