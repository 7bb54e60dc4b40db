/*
 * Sends WeChat login and payment requests through the WeChat open SDK. sendAuth and sendPay each
 * call regToWx first, which assigns the lateinit api, and then store the caller's callback in a
 * shared field. A later call replaces the earlier callback, so only the latest request's callback
 * is kept.
 */
package com.zallevio.common.pay.weixin

import android.content.Context
import android.util.Log
import com.zallevio.common.CommonManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXPayHelper {

    const val APP_ID = "******"
    /**
     * Reading this before regToWx has run throws UninitializedPropertyAccessException.
     */
    lateinit var api: IWXAPI
    var authCallBack: (String) -> Unit = {}
    var payCallBack: (Boolean) -> Unit = {}

    //向微信注册本应用
    fun regToWx(context: Context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true)
        api.registerApp(APP_ID)
    }


    fun sendAuth(callBack: (String) -> Unit) {
        regToWx(CommonManager.app)
        authCallBack = callBack
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_haoz"
        api.sendReq(req)
    }

    fun sendPay(config: WxReqConfig, callBack: (Boolean) -> Unit) {
        regToWx(CommonManager.app)
        payCallBack = callBack
        val req = PayReq()
        req.appId = config.appId
        req.partnerId = config.partnerId
        req.prepayId = config.prepayId
        req.packageValue = config.packageValue
        req.nonceStr = config.nonceStr
        req.timeStamp = config.timeStamp
        req.sign = config.sign
        Log.d("sendPay", "check args ${req.checkArgs()}")
        // sendReq runs inside this log string, so removing the log line would also stop the
        // payment request from being sent.
        Log.d("sendPay", "send return :${api.sendReq(req)}")
    }
}
