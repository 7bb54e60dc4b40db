/*
 * One test covers three widgets on a TestActivity: the styled toast from toast(), the touch switch
 * of NoScrollViewPager, and the window flags LoadingDialog sets to hide the navigation bar.
 */
package com.zallevio.core.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.zallevio.core.base.TestActivity
import com.zallevio.core.dialog.LoadingDialog
import com.zallevio.core.extension.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    @Test
    fun toastStylePagerWithoutSwipeAndHiddenNavigationBar() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        activity.toast("Saved")
        val toast = ShadowToast.getLatestToast()
        val text = toast.view as TextView
        assertEquals(Color.WHITE, text.currentTextColor)
        // The toast's background colour, read back as the default of its ColorStateList.
        assertEquals(0x7f000000, (text.background as GradientDrawable).color!!.defaultColor)
        assertEquals(Gravity.CENTER, toast.gravity)

        val pager = NoScrollViewPager(activity, null)
        // A three-page adapter that adds a plain view for each position, enough for the pager to
        // lay out and scroll.
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int) =
                View(activity).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                container.removeView(item as View)
        }
        activity.baseBindView.flBody.addView(pager)
        // Idling lets layout run, so the pager has a width.
        shadowOf(Looper.getMainLooper()).idle()
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        // With noScroll on, the pager neither intercepts nor consumes a touch.
        assertFalse(pager.onInterceptTouchEvent(down) || pager.onTouchEvent(down))
        pager.currentItem = 2
        // Setting currentItem in code still moves the pager: page 2 scrolls to twice the width.
        assertEquals(2 * pager.width, pager.scrollX)
        pager.noScroll = false
        // With noScroll off, the same down event is taken.
        assertTrue(pager.onTouchEvent(down))

        val dialog = LoadingDialog(activity).apply { show() }
        val window = dialog.window!!
        // The shown dialog is focusable: FLAG_NOT_FOCUSABLE is not set.
        assertEquals(0, window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, window.decorView.systemUiVisibility)
        window.decorView.dispatchSystemUiVisibilityChanged(0)
        // When the system reports the bars back with visibility 0, the dialog sets its flags
        // again, now including immersive sticky.
        assertTrue(window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY != 0)
    }
}
