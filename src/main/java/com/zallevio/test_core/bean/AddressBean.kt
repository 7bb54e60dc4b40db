package com.zallevio.test_core.bean

import android.view.View
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 地址模型
 */
data class AddressBean(
    @SerializedName("address_id") val addressId: Int,
    val areaCode: Long,
    val areaName: String,
    val cityCode: Long,
    val cityName: String,
    val cont: String,
    @SerializedName("is_moren") val isMoren: Int,
    val mobile: String,
    val name: String,
    val provinceCode: Long,
    val provinceName: String,
    @Transient var adView: View? = null
): Serializable
