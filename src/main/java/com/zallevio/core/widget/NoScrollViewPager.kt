/*
 * A ViewPager whose swiping can be switched off. While noScroll is true it neither intercepts nor
 * handles touches, so child views still receive them. Page changes then jump without animation.
 */
package com.zallevio.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var noScroll: Boolean = true

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (noScroll) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (noScroll) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun setCurrentItem(item: Int) {
        // The animation follows the flag: with noScroll true this becomes setCurrentItem(item,
        // false), which is an instant jump.
        setCurrentItem(item, !noScroll)
    }
}
