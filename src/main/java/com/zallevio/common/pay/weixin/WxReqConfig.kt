package com.zallevio.common.pay.weixin

/**
 * Parameters of a WeChat Pay request; every field defaults to an empty string.
 */
data class WxReqConfig(val appId: String = "",
                       val partnerId: String = "",
                       val prepayId:String = "",
                       val nonceStr:String = "",
                       val timeStamp:String = "",
                       val sign : String = "",
                       val packageValue: String = "")
