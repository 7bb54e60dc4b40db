/*
 * Receives WeChat Pay results through the OpenSDK and reports each outcome as a boolean to
 * WXPayHelper.payCallBack. onCreate shows the wx_pay layout and gives the launching intent to the
 * IWXAPI. onNewIntent does the same for later deliveries, and the SDK calls onResp back with the
 * parsed response. Success and communication errors also show a toast to the user.
 */
package com.zalrinia.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.zallevio.common.R
import com.zallevio.common.pay.weixin.WXPayHelper
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI
    private val TAG = "WXPayEntryActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wx_pay)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",false)
        try {
            // Exceptions thrown while parsing the intent are caught and printed rather than
            // crashing the activity.
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updating the stored intent keeps getIntent in line with the delivery being handled on
        // this reused instance.
        this.intent = intent
        api.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp) {
        // Only payment responses are handled here
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (baseResp.errCode) {
                // A user cancel reports false without a toast, while ERR_COMM reports false with
                // one. Any other error code matches no branch and invokes no callback.
                BaseResp.ErrCode.ERR_USER_CANCEL ->{
                    WXPayHelper.payCallBack.invoke(false)
                    Log.d(TAG,"onResp: resp.errCode = -2  用户取消")
                }
                BaseResp.ErrCode.ERR_OK -> {
                    WXPayHelper.payCallBack.invoke(true)
                    Log.d(TAG,"onResp: resp.errCode = 0   支付成功")
                    ToastUtils.show("支付成功")
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    WXPayHelper.payCallBack.invoke(false)
                    Log.d(TAG,"onResp: resp.errCode = -1  支付错误 "+baseResp.errStr)
                    ToastUtils.show("支付错误")
                }
            }
            // finish is reached only for payment-type responses, so any other response type leaves
            // the activity open.
            finish()
        }
    }

    override fun onReq(baseReq: BaseReq) {}
}
