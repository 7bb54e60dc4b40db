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
 * The intent WeChat sends back to an entry activity: the response's bundle plus the token,
 * sender and checksum that the SDK's handleIntent checks.
 */
internal fun wxIntent(cls: Class<out Activity>, resp: BaseResp): Intent {
    val content = "weixin://sendresp"
    val sdk = 0x28000000
    val bundle = Bundle().also { resp.toBundle(it) }
    return Intent(RuntimeEnvironment.getApplication(), cls).putExtras(bundle)
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        .putExtra("_mmessage_content", content)
        .putExtra("_mmessage_sdkVersion", sdk)
        .putExtra("_mmessage_appPackage", "com.tencent.mm")
        .putExtra("_mmessage_checksum", WxChecksum.a(content, sdk, "com.tencent.mm"))
}

@RunWith(RobolectricTestRunner::class)
class WXCallbacksTest {

    @Test
    fun payResultsMapToPayCallBackAndFinish() {
        val results = mutableListOf<Boolean>()
        WXPayHelper.sendPay(WxReqConfig()) { results += it }
        for (code in listOf(0, -1, -2)) {
            val resp = PayResp().apply { errCode = code }
            val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java,
                wxIntent(WXPayEntryActivity::class.java, resp)).setup().get()
            assertTrue(activity.isFinishing)
        }
        assertEquals(listOf(true, false, false), results)
    }

    @Test
    fun authCodeIsHandedOnOnlyWhenGranted() {
        val codes = mutableListOf<String>()
        WXPayHelper.sendAuth { codes += it }
        for ((err, code) in listOf(-4 to "denied", 0 to "code-1")) {
            val resp = SendAuth.Resp().apply { errCode = err; this.code = code }
            val activity = Robolectric.buildActivity(WXEntryActivity::class.java,
                wxIntent(WXEntryActivity::class.java, resp)).setup().get()
            assertTrue(activity.isFinishing)
        }
        assertEquals(listOf("code-1"), codes)
    }
}
