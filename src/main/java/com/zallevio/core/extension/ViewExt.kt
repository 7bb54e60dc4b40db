/*
 * Extensions that set View visibility and layout size; the size helpers edit the existing layout
 * params in place and assign them back.
 */
package com.zallevio.core.extension

import android.view.View

fun View.safeClickListener(listener: (view: View) -> Unit) {
    setOnClickListener(SafeClickListener { listener(it) })
}

/**
 * 设置View可见
 */
fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * 设置View不可见
 */
fun View.hide() {
    this.visibility = View.INVISIBLE
}

/**
 * 设置View不可见（不占位）
 */
fun View.gone() {
    this.visibility = View.GONE
}

/**
 * 设置View状态
 */
fun View.showOrHide(show: Boolean) {
    if (show) show() else hide()
}

/**
 * 设置View状态
 */
fun View.showOrGone(show: Boolean) {
    if (show) show() else gone()
}


fun View.resize(width: Int, height: Int) {
    // Negative values are rejected, which also excludes MATCH_PARENT and WRAP_CONTENT. A view
    // without layout params is left untouched.
    if (width < 0 || height < 0) return
    val lp = layoutParams
    if (lp != null) {
        lp.width = width
        lp.height = height
        // Assigning the same params object back is what makes the view request a new layout.
        layoutParams = lp
    }
}

/** 更新高度 */
fun View.updateHeight(value: Int) {
    if (value < 0) return
    val lp = layoutParams
    if (lp != null) {
        lp.height = value
        layoutParams = lp
    }
}

/** 更新宽度 */
fun View.updateWidth(value: Int) {
    if (value < 0) return
    val lp = layoutParams
    if (lp != null) {
        lp.width = value
        layoutParams = lp
    }
}
