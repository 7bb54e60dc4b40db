/*
 * Drives ApkUpdateUtils.appUpdate against a local MockWebServer that answers both the version
 * check and the APK download. Each test queues responses in the order the code asks for them:
 * first the version JSON, then the file body if a download follows. The first test follows a newer
 * version through the dialog, the download and the install intent. The second checks the toasts
 * for a version code that is not newer and for an HTTP error. waitUntil pumps the main looper
 * while the network threads work.
 */
package com.zallevio.common.apkupdate

import android.app.Activity
import android.net.Uri
import android.widget.TextView
import com.zallevio.common.R
import com.zallevio.common.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class ApkUpdateUtilsTest {

    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun stop() = server.shutdown()

    /**
     * version_url points back at this server, so the download request is answered by the next
     * queued response.
     */
    private fun serveVersion(name: String, code: String) = server.enqueue(MockResponse().setBody(
        """{"android":{"version_name":"$name","version_code":"$code","version_url":"${server.url("/app.apk")}"}}"""))

    @Test
    fun newVersionShowsDialogDownloadsAndInstalls() {
        // 100,000 bytes that cycle through every byte value, so a short or reordered download
        // fails assertArrayEquals below.
        val apk = ByteArray(100_000) { it.toByte() }
        serveVersion("2.0", "20")
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        ApkUpdateUtils.appUpdate(activity, true, server.url("/").toString())

        waitUntil { ShadowDialog.getLatestDialog() is VersionDialog }
        val check = server.takeRequest()
        assertEquals("POST /v1/common/version", "${check.method} ${check.path}")
        val dialog = ShadowDialog.getLatestDialog()
        val text = { id: Int -> dialog.findViewById<TextView>(id)!!.text.toString() }
        assertEquals("V20", text(R.id.tvVersion))
        assertEquals("2.0", text(R.id.md_msg))

        val button = dialog.findViewById<TextView>(R.id.versionchecklib_version_dialog_commit)!!
        button.performClick()
        // The click starts the download. The label changes only when the file is complete, so
        // waiting on it also waits for the whole body.
        waitUntil { button.text == "安装" }
        assertEquals("100%", text(R.id.tv_progress))
        assertArrayEquals(apk, ApkUpdateUtils.apkFile.readBytes())

        // A second click on the same button now starts the package installer for the saved file,
        // given as a file Uri.
        button.performClick()
        val install = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(Uri.fromFile(ApkUpdateUtils.apkFile), install.data)
    }

    @Test
    fun noNewVersionOrServerErrorToastsWhenAsked() {
        serveVersion("2.0", "1") // the installed versionCode
        ApkUpdateUtils.appUpdate(activity, true, server.url("/").toString())
        waitUntil { ShadowToast.getTextOfLatestToast() == "没有新版本" }

        // For a 500 reply the toast begins with the status code, and no dialog appears on either
        // call.
        server.enqueue(MockResponse().setResponseCode(500))
        ApkUpdateUtils.appUpdate(activity, true, server.url("/").toString())
        waitUntil { ShadowToast.getTextOfLatestToast().startsWith("500") }
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
