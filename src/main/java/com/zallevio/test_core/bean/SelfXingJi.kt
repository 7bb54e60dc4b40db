/*
 * Gson-decoded record of five integer fields and two group names; only the two name keys need
 * @SerializedName remapping.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

data class SelfXingJi(
    val group: Int,
    val daqu: Int,
    val xiaoqu: Int,
    val zhitui: Int,
    val bao: Int,
    @SerializedName("group_name")
    val groupName: String,
    @SerializedName("group_name2")
    val groupName2: String
)
