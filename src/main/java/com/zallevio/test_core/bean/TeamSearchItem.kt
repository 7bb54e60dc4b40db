/*
 * Holds one member entry of a team search result, decoded by Gson with snake_case JSON keys mapped
 * to camelCase properties through @SerializedName.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

/**
 * team_real_dq and team_real_xq are not annotated, so their snake_case property names are
 * themselves the JSON keys and must stay unchanged.
 */
data class TeamSearchItem(
    val auth: Int,
    val avatar: String,
    val huoyue: String,
    val mobile: String,
    val mobile2: String,
    val nickname: String,
    @SerializedName("reg_time")
    val regTime: String,
    @SerializedName("renwu_cont")
    val renwuCont: String,
    @SerializedName("renwu_type")
    val renwuType: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("zhi_real")
    val zhiReal: String,
    @SerializedName("zhi_youxiao")
    val zhiYouxiao: String,
    val team_real_dq: Int,
    val team_real_xq: Int
)
