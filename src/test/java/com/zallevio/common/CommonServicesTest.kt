/*
 * Robolectric tests for the common services: pay and auth callbacks through PayManager,
 * AuthManager and WXPayHelper, and parsing of Alipay result maps. They also cover location fixes
 * and the permission refusal path of LocationUtils, and the version and signature logging of
 * DeviceUtils and SignTool. Each test gets its own set-up AppCompatActivity, and toast text is
 * read from the latest toast's TextView.
 */
package com.zallevio.common

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.Signature
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocation
import com.zallevio.common.pay.AuthManager
import com.zallevio.common.pay.AuthType
import com.zallevio.common.pay.PayManager
import com.zallevio.common.pay.PayType
import com.zallevio.common.pay.alipay.AuthResult
import com.zallevio.common.pay.alipay.PayResult
import com.zallevio.common.pay.weixin.WXPayHelper
import com.zallevio.common.pay.weixin.WxReqConfig
import com.zallevio.common.utils.DeviceUtils
import com.zallevio.common.utils.LocationUtils
import com.zallevio.common.utils.SignTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommonServicesTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun payAlipayNotPaidHereWechatPaidAndWechatAuthCode() {
        val paid = mutableListOf<Boolean>()
        // the served PayTask cannot reach the Alipay app here and answers a failure status
        PayManager.sendPay(activity, PayType.Alipay, "biz_content=1") { paid += it }
        // The Alipay answer arrives asynchronously, so the test waits for it before starting the
        // WeChat pay, which keeps the expected order false then true.
        waitUntil { paid.isNotEmpty() }
        PayManager.sendPay(activity, PayType.WxPay, config = WxReqConfig(appId = "wx1", prepayId = "p1")) { paid += it }
        WXPayHelper.payCallBack(true) // WeChat's answer, as WXPayEntryActivity hands it on
        assertEquals(listOf(false, true), paid)

        val codes = mutableListOf<String>()
        AuthManager.sendAuth(activity, AuthType.WX) { codes += it }
        // Handing WXPayHelper an auth code plays WeChat's reply; the AuthManager callback must
        // receive it unchanged.
        WXPayHelper.authCallBack("wx-code")
        assertEquals(listOf("wx-code"), codes)
    }

    @Test
    fun alipayResultMapsParse() {
        assertEquals("9000", PayResult(mapOf("resultStatus" to "9000", "result" to "{}", "memo" to "")).resultStatus)
        assertEquals("6001", PayResult(mapOf("resultStatus" to "6001", "memo" to "cancelled")).resultStatus)
        // Values are quoted: auth_code="A42" splits at its first = into auth_code and "A42", and
        // removeBrackets strips the quotes to A42.
        val result = "success=\"true\"&result_code=\"200\"&auth_code=\"A42\"&user_id=\"u1\""
        val ok = AuthResult(mapOf("resultStatus" to "9000", "result" to result), true)
        assertEquals(listOf("9000", "200", "A42"), listOf(ok.resultStatus, ok.resultCode, ok.authCode))
        assertEquals("\"A42\"", AuthResult(mapOf("result" to result), false).authCode)
        // An empty result splits into one empty piece without =, which the filter drops, so both
        // codes fall back to empty strings.
        val refused = AuthResult(mapOf("resultStatus" to "4000", "result" to "", "memo" to "busy"), true)
        assertEquals(listOf("4000", "", ""), listOf(refused.resultStatus, refused.resultCode, refused.authCode))
    }

    /** Text of the latest toast of the toast library (a custom view, so ShadowToast has no text). */
    private fun toast() = (ShadowToast.getLatestToast().view as TextView).text.toString()

    @Test
    fun locationFixWhenGrantedToastWhenDenied() {
        val permissions = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // The first half runs with both location permissions granted; the second half denies them.
        shadowOf(activity.application).grantPermissions(*permissions)
        LocationUtils.start(activity)
        // AMap's service is absent: play its one fix
        LocationUtils.mLocationListener.onLocationChanged(AMapLocation("gps").apply {
            latitude = 30.25; longitude = 120.5; errorCode = 0
        })
        assertEquals(Triple(30.25, 120.5, true), Triple(LocationUtils.latitude, LocationUtils.longitude, LocationUtils.location_status))
        assertEquals("定位成功30.25", toast())
        // A fix with a non-zero errorCode must leave the stored coordinates at the previous fix.
        LocationUtils.mLocationListener.onLocationChanged(AMapLocation("gps").apply { latitude = 1.0; errorCode = 12 })
        assertEquals(30.25, LocationUtils.latitude, 0.0)

        shadowOf(activity.application).denyPermissions(*permissions)
        LocationUtils.start(activity)
        // Answers the request that start made with PERMISSION_DENIED for both permissions, one
        // result per requested permission, which must lead to the refusal toast.
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PERMISSION_DENIED })
        assertEquals("请打开定位权限", toast())
    }

    @Test
    fun deviceVersionAndSignatureMd5() {
        // Expects version code 1 and version name 1.0 for the test package.
        assertEquals(1 to "1.0", DeviceUtils.getVersionCode() to DeviceUtils.getVersionName())
        // Gives the package one three-byte signature; printSignatureMD5 must log its MD5 as
        // colon-separated uppercase hex, and ShadowLog keeps the Log.d lines for the check.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName)
            .signatures = arrayOf(Signature(byteArrayOf(1, 2, 3)))
        SignTool.printSignatureMD5()
        assertTrue(ShadowLog.getLogsForTag(SignTool.TAG).any { it.msg == "MD5 52:89:DF:73:7D:F5:73:26:FC:DD:22:59:7A:FB:1F:AC" })
    }
}
