/*
 * Tests extension helpers on one TestActivity: the two TextView countdowns, toCallPhone with and
 * without the CALL_PHONE grant, safeClickListener, logoutApp, toSafePhone and setColorOfSubstring.
 * Time is the main looper clock moved by idle(), so countdown ticks and click gaps are checked in
 * whole seconds.
 */
package com.zallevio.core.extension

import android.Manifest.permission.CALL_PHONE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.zallevio.core.R
import com.zallevio.core.base.TestActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    private val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun countDownsTickEverySecondThenFinish() {
        val code = TextView(activity)
        // startCountDown shows 60 and disables the view. After 59 more seconds it shows 1, and the
        // next second puts back the resend text and enables the view.
        code.startCountDown()
        idle(0)
        assertEquals("60S", code.text.toString())
        assertFalse(code.isEnabled)
        idle(59)
        assertEquals("1S", code.text.toString())
        idle(1)
        assertEquals("重新发送", code.text.toString())
        assertTrue(code.isEnabled)

        val again = TextView(activity).apply { text = "Send" }
        // startCountDown2 is shorter: it shows 1 after 4 seconds, and at 5 the text the view had
        // before comes back.
        again.startCountDown2()
        idle(4)
        assertEquals("1S", again.text.toString())
        idle(1)
        assertEquals("Send", again.text.toString())
        assertTrue(again.isEnabled)
    }

    @Test
    fun callPhoneDialsOnlyWithPermission() {
        val shadow = shadowOf(activity)
        // plays the system's permission screen answering the request
        fun askAndAnswer(answer: Int): Intent? {
            "10086".toCallPhone(activity)
            // Each call asks for CALL_PHONE, because it has not been granted yet.
            assertEquals(listOf(CALL_PHONE), shadow.lastRequestedPermission.requestedPermissions.toList())
            // Answers the permission request activity with the given result, as the system would.
            shadow.receiveResult(shadow.nextStartedActivity, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(CALL_PHONE))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(answer)))
            // A call intent is started only if the answer granted the permission, so a denial
            // leaves none and this returns null.
            return shadow.nextStartedActivity
        }
        assertNull(askAndAnswer(PackageManager.PERMISSION_DENIED))
        assertEquals("tel:10086", askAndAnswer(PackageManager.PERMISSION_GRANTED)!!.data.toString())

        // Once the permission is granted, toCallPhone does not ask again: the last request stays
        // the same object and ACTION_CALL starts at once.
        shadow.grantPermissions(CALL_PHONE)
        val lastAsked = shadow.lastRequestedPermission
        "10010".toCallPhone(activity)
        assertSame(lastAsked, shadow.lastRequestedPermission)
        val call = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CALL to "tel:10010", call.action to call.data.toString())
    }

    @Test
    fun safeClickLogoutAndTextRules() {
        // Moves past the first second so the first click counts.
        idle(2)
        var clicks = 0
        val button = View(activity).apply { safeClickListener { clicks++ } }
        button.performClick()
        button.performClick()
        // The second click comes at the same clock time and is dropped.
        assertEquals(1, clicks)
        idle(1)
        button.performClick()
        assertEquals(2, clicks)

        // the MMKV store that Config.init sets up (kept in this preferences file here)
        val store = activity.getSharedPreferences("mmkv_default", 0)
        // A stored value that logoutApp has to clear.
        store.edit().putString("token", "t").commit()
        activity.logoutApp(TestActivity::class.java)
        assertTrue(store.all.isEmpty())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TestActivity::class.java.name, next.component!!.className)
        // The target starts in a new, cleared task, so no earlier screen stays behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)

        // An 11-digit number keeps its first 3 and last 4 digits. The 7-digit one comes back
        // unchanged.
        assertEquals("138****5678", "13812345678".toSafePhone())
        assertEquals("1381234", "1381234".toSafePhone())
        val label = TextView(activity).apply { text = "ab-ab" }
        label.setColorOfSubstring("ab", R.color.color_theme)
        val text = label.text as Spanned
        // A single span that starts at index 3, so only the second "ab" is coloured.
        assertEquals(3, text.getSpanStart(text.getSpans(0, 5, ForegroundColorSpan::class.java).single()))
    }
}
