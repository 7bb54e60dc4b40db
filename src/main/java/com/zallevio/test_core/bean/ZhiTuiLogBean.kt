/*
 * Holds one user record parsed by Gson, mapping the JSON keys reg_time and user_id onto fields.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

data class ZhiTuiLogBean(
		val auth: Int,
		val mobile: String,
		val mobile2: String,
		val nickname: String,
		@SerializedName("reg_time")
		val regTime: String,
		@SerializedName("user_id")
		val userId: Int
)
