/*
 * Gson-mapped task progress; the JSON key do maps to doX, since do is a Kotlin keyword.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

data class TaskInfo(
    val cont: String,
    @SerializedName("do")
    val doX: Int,
    @SerializedName("is_check")
    val isCheck: Int,
    val name: String,
    val need: Int,
    val status: Int
)
