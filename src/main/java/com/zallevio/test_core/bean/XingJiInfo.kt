/*
 * Gson builds this from JSON, using @SerializedName to map snake_case keys onto camelCase
 * properties, while group and bao keep their own names.
 */
package com.zallevio.test_core.bean

import com.google.gson.annotations.SerializedName

/**
 * group_fenhong, group_name and group_name2 arrive as strings, while the other five values must be
 * JSON numbers that fit an Int.
 */
data class XingJiInfo(val group:Int, @SerializedName("group_da_huoyue")val groupDaHuoyue:Int
                      ,@SerializedName("group_fenhong")val groupFenhong:String
                      ,@SerializedName("group_name")val groupName:String
                      ,@SerializedName("group_name2")val groupName2:String
                      ,@SerializedName("group_xiao_huoyue")val groupXiaoHuoyue:Int
                      ,@SerializedName("group_zhi_real")val groupZhiReal:Int
                      ,val bao:Int)
