/*
 * Gson-decoded notice record; @SerializedName maps the snake_case keys img_url and notice_id onto
 * camelCase properties.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

data class NoticeBean(
    val cont: String,
    val img: String,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("notice_id")
    val noticeId: Int,
    val time: String,
    val type: Int
)
