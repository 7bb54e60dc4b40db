/*
 * Receives results that the WeChat app returns through the OpenSDK and passes a successful login
 * authorization code to WXPayHelper.authCallBack. Both onCreate and onNewIntent give the launching
 * intent to the IWXAPI, which calls onResp back on this activity. onResp then closes the activity
 * whatever the outcome.
 */
package com.zalrinia.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.zallevio.common.pay.weixin.WXPayHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID", false)
        try {
            // Exceptions thrown while parsing the intent are caught and printed instead of
            // crashing the activity.
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent keeps getIntent current for this reused instance before the new
        // result is parsed.
        this.intent = intent
        api.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                if(baseResp.type == ConstantsAPI.COMMAND_SENDAUTH) {
                    // The cast holds because the type check above matched the auth command; other
                    // successful response types pass nothing on.
                    val code = (baseResp as SendAuth.Resp).code
                    Log.d("wxAuthCode", code.toString())
                    WXPayHelper.authCallBack.invoke(code)
                }
            }
            else -> {
                // Failed results of any type are only logged, and no callback runs.
                Log.d("BaseResp",baseResp.errStr+"----"+baseResp.errCode)
            }
        }
        finish()
    }

    override fun onReq(baseReq: BaseReq) {}
}
