/*
 * Runs the Alipay payment and authorization SDK tasks on the IO dispatcher and reports the outcome
 * on the main thread. Both methods launch in GlobalScope, so the coroutine is not cancelled when
 * the activity goes away.
 */
package com.zallevio.common.pay.alipay

import android.app.Activity
import android.util.Log
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AlipayHelper {
    /**
     * 支付宝支付
     * @param callBack 支付状态（成功或者失败）
     */
    fun pay(payInfo: String, activity: Activity, callBack: (paySuccess: Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            // withContext suspends the launch until the SDK call returns, then resumes on Main so
            // callBack runs on the main thread.
            val result = withContext(Dispatchers.IO) {
                val alipay = PayTask(activity)
                alipay.payV2(payInfo, true)
            }
            val payResult = PayResult(result)
            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
            val resultStatus = payResult.resultStatus
            // Logs the raw status under the tag payStatus before it is mapped to a boolean.
            Log.d("payStatus", resultStatus)
            // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
            val success = resultStatus == "9000"
            callBack.invoke(success)
        }
    }

    /**
     * 支付宝授权
     * @param callBack 授权成功时返回授权码，授权失败不回调
     */
    fun auth(authInfo: String, activity: Activity, callBack: (code: String) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                val authTask = AuthTask(activity)
                authTask.authV2(authInfo, true)
            }
            // Success needs both resultStatus and resultCode to match, unlike pay, which checks
            // only the status.
            val authResult = AuthResult(result, true)
            val resultStatus = authResult.resultStatus
            // 判断resultStatus 为“9000”且result_code
            // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
            if (resultStatus == "9000" && authResult.resultCode == "200"
            ) {
                callBack.invoke(authResult.authCode)
            }
        }
    }
}
