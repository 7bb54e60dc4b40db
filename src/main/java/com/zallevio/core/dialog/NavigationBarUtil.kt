/*
 * Window helpers for showing dialogs without the navigation bar: mark the window non-focusable,
 * hide the bar, then make it focusable again.
 */
package com.zallevio.core.dialog

import android.view.View
import android.view.Window
import android.view.WindowManager

object NavigationBarUtil {
    fun hideNavigationBar(window: Window) {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Whenever system UI visibility changes, for example when the bar comes back after a
        // touch, the full immersive sticky flag set is applied again to hide it.
        decorView.setOnSystemUiVisibilityChangeListener {
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    fun focusNotAle(window: Window) {
        // Passing the same value as both flags and mask sets only FLAG_NOT_FOCUSABLE and leaves
        // the other window flags unchanged.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    fun clearFocusNotAle(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
