package com.zalrinia.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.channel.a.b as WxChecksum
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zallevio.common.pay.weixin.WXPayHelper
import com.zallevio.common.pay.weixin.WxReqConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * WeChat's answer as it arrives: an intent for `<app package>.wxapi.<name>`, resolved through the
 * package manager, carrying the response's bundle plus the token, sender and checksum that the
 * SDK's handleIntent checks; returns the activity it started.
 */
internal fun wxAnswer(name: String, resp: BaseResp): Activity {
    val app = RuntimeEnvironment.getApplication()
    val content = "weixin://sendresp"
    val sdk = 0x28000000
    val bundle = Bundle().also { resp.toBundle(it) }
    val intent = Intent().setClassName(app.packageName, "${app.packageName}.wxapi.$name").putExtras(bundle)
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        .putExtra("_mmessage_content", content)
        .putExtra("_mmessage_sdkVersion", sdk)
        .putExtra("_mmessage_appPackage", "com.tencent.mm")
        .putExtra("_mmessage_checksum", WxChecksum.a(content, sdk, "com.tencent.mm"))
    val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
    val cls = Class.forName(info.targetActivity ?: info.name).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class WXCallbacksTest {

    @Test
    fun payResultsMapToPayCallBackAndFinish() {
        val results = mutableListOf<Boolean>()
        WXPayHelper.sendPay(WxReqConfig()) { results += it }
        for (code in listOf(0, -1, -2)) {
            val resp = PayResp().apply { errCode = code }
            val activity = wxAnswer("WXPayEntryActivity", resp)
            assertTrue(activity is WXPayEntryActivity && activity.isFinishing)
        }
        assertEquals(listOf(true, false, false), results)
    }

    @Test
    fun authCodeIsHandedOnOnlyWhenGranted() {
        val codes = mutableListOf<String>()
        WXPayHelper.sendAuth { codes += it }
        for ((err, code) in listOf(-4 to "denied", 0 to "code-1")) {
            val resp = SendAuth.Resp().apply { errCode = err; this.code = code }
            val activity = wxAnswer("WXEntryActivity", resp)
            assertTrue(activity is WXEntryActivity && activity.isFinishing)
        }
        assertEquals(listOf("code-1"), codes)
    }
}
