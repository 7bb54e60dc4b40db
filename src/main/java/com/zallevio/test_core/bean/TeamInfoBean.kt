/*
 * Holds one team record that Gson decodes from JSON. The @SerializedName annotations map
 * snake_case keys onto camelCase properties. Properties without an annotation are read from keys
 * spelled exactly like the property.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

/**
 * pid is the only Int here, so every other value arrives as a String and must be parsed before any
 * arithmetic. Because dq_huoyue, xq_huoyue, team and group_name have no annotation, renaming any
 * of them changes the JSON key that Gson looks for.
 */
data class TeamInfoBean(val pid: Int,
                        @SerializedName("pid_img")
                        val pidImg: String,
                        @SerializedName("pid_mobile")
                        val pidMobile: String,
                        @SerializedName("pid_nickname")
                        val pidNickname: String,
                        @SerializedName("self_huoyue")
                        val selfHuoyue: String,
                        val dq_huoyue: String,
                        val xq_huoyue: String,
                        val team: String,
                        @SerializedName("team_huoyue")
                        val teamHuoyue: String,
                        @SerializedName("team_real")
                        val teamReal: String,
                        @SerializedName("zhi_real")
                        val zhiReal: String,
                        @SerializedName("zhi_youxiao")
                        val zhiYouxiao: String,
                        val group_name: String)
