/*
 * Walks one WebViewActivity through its outside contacts in a single test: the loaded URL, the
 * juiwan JavaScript bridge, URL routing in its WebViewClient, the location prompt, the file
 * chooser and back. The screen is built from the intent that WebViewActivity.start leaves on the
 * caller's shadow, so what start puts in it is what reaches the screen. Answers from WeChat and
 * from the photo picker are played by calling their callbacks directly. Order matters: the
 * location prompt needs the looper clock moved by a second, and checkActivities is turned on only
 * before the picker step.
 */
package com.zallevio.common.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.smtt.sdk.ValueCallback
import com.zallevio.common.pay.weixin.WXPayHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowResolveInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun startLoadsPageBridgeJuiwanAnswersLinksRouteAndFileChooserGetsPick() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.start(caller, "https://127.0.0.1/page")
        val screen = Robolectric.buildActivity(WebViewActivity::class.java,
            shadowOf(caller).nextStartedActivity).setup().get()
        // mWebView wraps a platform WebView, reached through its view, and that is what
        // Robolectric shadows and records loads on.
        val web = shadowOf(screen.mWebView.view as WebView)
        assertEquals("https://127.0.0.1/page", web.lastLoadedUrl)

        // JS bridge; WeChat's answer is played as WXEntryActivity hands it on
        val juiwan = web.getJavascriptInterface("juiwan") as WebViewActivity.MyInterface
        juiwan.wxLogin()
        // Passing in the code makes the screen push it into the page as a getWxCode call, which
        // shows up as the last loaded URL.
        WXPayHelper.authCallBack("CODE1")
        assertEquals("javascript:getWxCode('CODE1')", web.lastLoadedUrl)
        juiwan.toast("hello")
        // The toast is posted to the main looper, so the looper must be idled before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
        juiwan.clearCache()

        val client = screen.mWebView.webViewClient
        // A weixin: URL is handled by the client, which returns true, and is handed to an
        // ACTION_VIEW intent with the same data.
        assertTrue(client.shouldOverrideUrlLoading(screen.mWebView, "weixin://wap/pay?prepay=1"))
        val pay = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "weixin://wap/pay?prepay=1", pay.action to pay.dataString)
        // A URL on the same host stays in the WebView and becomes the last loaded URL.
        client.shouldOverrideUrlLoading(screen.mWebView, "http://127.0.0.1/next")
        assertEquals("http://127.0.0.1/next", web.lastLoadedUrl)
        // another site goes to the browser, away from the bridge
        val other = "https://other.example/x"
        // Registers a browser for the other URL so its VIEW intent resolves. The started intent
        // carries it in EXTRA_INTENT.
        shadowOf(screen.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(other)),
            ShadowResolveInfo.newResolveInfo("Browser", "browser.app", "browser.app.Main"))
        assertTrue(client.shouldOverrideUrlLoading(screen.mWebView, other))
        // An unchanged lastLoadedUrl shows that the WebView itself did not load the other site.
        assertEquals("http://127.0.0.1/next", web.lastLoadedUrl)
        assertEquals(other, shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)

        // a page asking for the location waits for the user's answer (clicks count after the first second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val allowed = mutableListOf<Boolean>()
        // The callback records each allow flag. Since nothing is recorded right after the call,
        // the answer waits for the dialog.
        screen.mWebView.webChromeClient.onGeolocationPermissionsShowPrompt("https://127.0.0.1") { _, allow, _ -> allowed += allow }
        assertTrue(allowed.isEmpty())
        // Clicking tvOk grants the request, so the only recorded flag is true.
        ShadowDialog.getLatestDialog().findViewById<View>(com.zallevio.core.R.id.tvOk)!!.performClick()
        assertEquals(listOf(true), allowed)

        // the page's file chooser opens the picker; the picker UI side answers with one photo
        shadowOf(screen.application).checkActivities(true) // an undeclared picker fails
        var chosen: Array<Uri>? = null
        // The null FileChooserParams is passed straight through. The picker then reports its pick
        // through the shared selector config callback.
        screen.mWebView.webChromeClient.onShowFileChooser(screen.mWebView, ValueCallback { chosen = it }, null)
        val photo = LocalMedia().apply { realPath = "/sdcard/p.jpg" }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(photo))
        // The picked item's realPath comes back as a file Uri, one Uri per item.
        assertEquals(Uri.fromFile(java.io.File("/sdcard/p.jpg")), chosen!!.single())

        // At this point, back finishes the screen.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
