/*
 * Holds a login token and a numeric user id, and Gson fills userId from the JSON key user_id.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

data class LoginBean(
    val token: String,
    @SerializedName("user_id")
    val userId: Long
)
