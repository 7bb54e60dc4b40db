/*
 * Dispatches a payment to the Alipay or WeChat helper chosen by payType and relays the helper's
 * success flag unchanged to callBack.
 */
package com.zallevio.common.pay

import android.app.Activity
import com.zallevio.common.pay.alipay.AlipayHelper
import com.zallevio.common.pay.weixin.WXPayHelper
import com.zallevio.common.pay.weixin.WxReqConfig

/**
 * 支付统一接口
 */
object PayManager {
    /**
     * 发起支付
     * @param callBack 支付状态（成功或者失败）
     */
    fun sendPay(activity: Activity, payType: PayType, alipayInfo: String = "", config: WxReqConfig = WxReqConfig(), callBack: (paySuccess: Boolean) -> Unit) {
        when (payType) {
            PayType.Alipay -> AlipayHelper.pay(alipayInfo, activity) { paySuccess -> callBack.invoke(paySuccess) }
            // Only this branch uses config, and only the Alipay branch uses alipayInfo.
            PayType.WxPay -> WXPayHelper.sendPay(config) { paySuccess -> callBack.invoke(paySuccess) }
        }
    }
}
