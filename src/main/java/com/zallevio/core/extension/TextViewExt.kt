/*
 * Extensions that let a TextView take its color, size and one compound drawable from resources,
 * tint part of its text, and run a countdown. The countdown helpers disable the view and leave the
 * timing to CommonUtils, which is given a tick callback and a finish callback.
 */
package com.zallevio.core.extension

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zallevio.core.utils.CommonUtils

fun TextView.setColor(resId: Int) {
    this.setTextColor(ContextCompat.getColor(this.context, resId))
}

fun TextView.setSize(textSize: Float) {
    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
}

fun TextView.setDrawableLeft(resId: Int) {
    val d = ContextCompat.getDrawable(context, resId)
    if (d != null) {
        // setCompoundDrawables draws with the bounds as given, so they are set to the minimum size
        // first; each of these helpers also clears the other three sides.
        d.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
        setCompoundDrawables(d, null, null, null)
    }
}

fun TextView.setDrawableTop(resId: Int) {
    val d = ContextCompat.getDrawable(context, resId)
    if (d != null) {
        d.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
        setCompoundDrawables(null, d, null, null)
    }
}

fun TextView.setDrawableRight(resId: Int) {
    val d = ContextCompat.getDrawable(context, resId)
    if (d != null) {
        d.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
        setCompoundDrawables(null, null, d, null)
    }
}

fun TextView.setDrawableBottom(resId: Int) {
    val d = ContextCompat.getDrawable(context, resId)
    if (d != null) {
        d.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
        setCompoundDrawables(null, null, null, d)
    }
}

/**
 * 设置子串的颜色
 */
fun TextView.setColorOfSubstring(substring: String, color: Int) {
    try {
        val s = SpannableString(text)
        // Only the last occurrence is colored. If substring is absent, start is -1 and setSpan
        // throws, which the catch logs, leaving the text unchanged.
        val start = text.lastIndexOf(substring)
        s.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, color)),
            start, start + substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(s)
    } catch (e: Exception) {
        Log.d("ViewExtensions", "exception in setColorOfSubstring, text=" + text + ", substring=" + substring, e)
    }

}

/**
 * 开始60S倒计时
 */
fun TextView.startCountDown() {
    isEnabled = false
    CommonUtils.startCountDown(60, { ms ->
        text = "${ms}S"
    }, {
        isEnabled = true
        text = "重新发送"
    })
}

/**
 * 开始5S倒计时
 */
fun TextView.startCountDown2() {
    // The current text is kept so that the finish callback can restore it, instead of using a
    // fixed label.
    val txt = text
    isEnabled = false
    CommonUtils.startCountDown(5, { ms ->
        text = "${ms}S"
    }, {
        isEnabled = true
        text = txt
    })
}

fun TextView.addTextChangedListener(listener: TextChangedListenerImpl.() -> Unit) {
    // Each call creates a new TextChangedListenerImpl, which registers its own watcher, and then
    // runs the block with that instance as receiver.
    listener(TextChangedListenerImpl(this))
}
