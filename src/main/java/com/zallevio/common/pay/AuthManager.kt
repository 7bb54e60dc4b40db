/*
 * Dispatches an authorization request to the Alipay or WeChat helper chosen by authType,
 * forwarding the helper's result string unchanged to callBack.
 */
package com.zallevio.common.pay

import android.app.Activity
import com.zallevio.common.pay.alipay.AlipayHelper
import com.zallevio.common.pay.weixin.WXPayHelper

/**
 * 授权统一接口
 */
object AuthManager {
    /**
     * 发起授权
     * @param callBack 授权成功时返回授权码
     */
    fun sendAuth(activity: Activity, authType: AuthType, authInfo: String = "", callBack: (String) -> Unit) {
        when (authType) {
            AuthType.ALI -> AlipayHelper.auth(authInfo, activity) { callBack.invoke(it) }
            // The WX branch ignores both activity and authInfo.
            AuthType.WX -> WXPayHelper.sendAuth { callBack.invoke(it) }
        }
    }
}
