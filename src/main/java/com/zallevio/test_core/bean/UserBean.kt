/*
 * Carries a user record that Gson fills from JSON; auth is read as a number and every other field
 * as a string.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

data class UserBean(val auth: Int, @SerializedName("auth_msg")val authMsg: String, val user_name:String, val avatar:String, val fruit:String,
                    val seed:String, val huoyuezhi:String, val mobile:String, val nickname:String, @SerializedName("user_id")val userId:String, val vip:String)
