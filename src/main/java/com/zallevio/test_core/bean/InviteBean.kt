/*
 * Holds a url and a user id, and Gson fills userId from the JSON key user_id.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

data class InviteBean(val url: String, @SerializedName("user_id") val userId: String)
