package com.zallevio.test_core

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zallevio.core.config.Config
import com.zallevio.test_core.net.GuoTaoService
import com.zalrinia.app.wxapi.wxAnswer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowResolveInfo
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {

    companion object {
        /** The app's server, played on this machine; set before the service is first built. */
        val server = MockWebServer().apply {
            start(InetAddress.getByName("127.0.0.1"), 0)
            GuoTaoService.baseurl = url("/").toString()
        }
    }

    private val looper get() = shadowOf(Looper.getMainLooper())

    private val HomeActivity.web get() = shadowOf(mWebView.view as WebView)

    private fun picture() = File.createTempFile("pic", ".png").apply { writeText("PNGDATA") }

    private fun serve(url: String) =
        server.enqueue(MockResponse().setBody("""{"errorCode":0,"data":{"url":"$url"}}"""))

    /** Opens the picker past the tap / double-open guards (the clock starts near 0 here). */
    private fun openPicker(open: () -> Unit) {
        looper.idleFor(Duration.ofSeconds(2))
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // an undeclared picker fails
        open()
    }

    /** Plays the picker UI: the user picks [file], or backs out when it is null. */
    private fun pick(file: File?) {
        val listener = SelectorProviders.getInstance().selectorConfig.onResultCallListener
        if (file == null) listener.onCancel()
        else listener.onResult(arrayListOf(LocalMedia().apply { realPath = file.path }))
        looper.idle()
    }

    private fun home(url: String): HomeActivity {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        HomeActivity.start(launch, url)
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
    }

    @Test
    fun appStartsOnLaunchScreenInsideBaseLayout() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        assertSame(app, Config.context)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LaunchActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, launch).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertSame(activity.baseBindView.root, activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals(R.id.splashContainer, activity.baseBindView.flBody.getChildAt(0).id)
    }

    @Test
    fun tapOnSplashUploadsThePickedPicture() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        openPicker { activity.findViewById<View>(R.id.splashContainer)!!.performClick() }
        assertEquals(PictureSelectorSupporterActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        val file = picture()
        serve("http://127.0.0.1/p.png")
        pick(file)
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v1/common/upload", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("name=\"file\"; filename=\"${file.name}\"") && body.contains("PNGDATA"))
    }

    @Test
    fun homeLoadsItsPageRoutesLinksAndWalksBack() {
        val plain = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals("http://h5.webapp.example/", plain.web.lastLoadedUrl)

        val home = home("http://127.0.0.1/shop")
        val web = home.web
        val sys = home.mWebView.view as WebView
        assertEquals("http://127.0.0.1/shop", web.lastLoadedUrl)
        for (link in listOf("weixin://wap/pay?prepayid=1", "alipays://platformapi/startapp?a=1")) {
            assertTrue(web.webViewClient.shouldOverrideUrlLoading(sys, link))
            val started = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(link, started.dataString)
        }
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(sys, "https://127.0.0.1/next"))
        assertEquals("https://127.0.0.1/next", web.lastLoadedUrl)
        // another site goes to the browser, away from the bridge
        val other = "http://other.example/x"
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(other)),
            ShadowResolveInfo.newResolveInfo("Browser", "browser.app", "browser.app.Main"))
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(sys, other))
        assertEquals("https://127.0.0.1/next", web.lastLoadedUrl)
        assertEquals(other, shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)

        // a page asking for the location waits for the user's answer
        val allowed = mutableListOf<Boolean>()
        web.webChromeClient.onGeolocationPermissionsShowPrompt("http://127.0.0.1") { _, allow, _ -> allowed += allow }
        assertTrue(allowed.isEmpty())
        looper.idleFor(Duration.ofSeconds(2)) // safeClickListener drops clicks in the first second
        ShadowDialog.getLatestDialog().findViewById<View>(com.zallevio.core.R.id.tvCancle)!!.performClick()
        assertEquals(listOf(false), allowed)

        // the engine's history: two pages visited
        web.pushEntryToHistory("http://127.0.0.1/shop")
        web.pushEntryToHistory("https://127.0.0.1/next")
        home.onBackPressed()
        assertEquals("http://127.0.0.1/shop", sys.url)
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun pageFileChooserGetsThePickedPhotoOrNothing() {
        val home = home("http://127.0.0.1/form")
        val sys = home.mWebView.view as WebView
        val got = mutableListOf<Array<Uri>?>()
        val file = picture()
        openPicker { home.web.webChromeClient.onShowFileChooser(sys, { got += it }, null) }
        pick(file)
        openPicker { home.web.webChromeClient.onShowFileChooser(sys, { got += it }, null) }
        pick(null)
        assertEquals(listOf(Uri.fromFile(file)), got[0]!!.toList())
        assertNull(got[1])
    }

    @Test
    fun jsBridgeUploadsWithTokenOpensAppToastsSignsInAndClears() {
        val home = home("http://127.0.0.1/shop")
        val bridge = home.web.getJavascriptInterface("android") as HomeActivity.MyInterface
        val file = picture()
        serve("http://127.0.0.1/up/p.png")
        openPicker { bridge.selectPic("tok-9", "c1") }
        pick(file)
        val body = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("name=\"token\"") && body.contains("tok-9") && body.contains("PNGDATA"))
        val uplin = "javascript:uplin('http://127.0.0.1/up/p.png','c1')"
        for (i in 0 until 200) {
            looper.idle()
            if (home.web.lastLoadedUrl == uplin) break
            Thread.sleep(20)
        }
        assertEquals(uplin, home.web.lastLoadedUrl)

        bridge.openApp() // the other app is not installed here
        assertEquals("javascript:openAppFalse()", home.web.lastLoadedUrl)

        bridge.toast("hello")
        assertEquals("hello", ShadowToast.getTextOfLatestToast())

        bridge.wxLogin() // WeChat answers with a code
        wxAnswer("WXEntryActivity", SendAuth.Resp().apply { code = "wx-7" })
        assertEquals("javascript:getWxCode('wx-7')", home.web.lastLoadedUrl)

        CookieManager.getInstance().setCookie("http://127.0.0.1/", "sid=1")
        bridge.clearCache()
        assertNull(CookieManager.getInstance().getCookie("http://127.0.0.1/"))
    }
}
