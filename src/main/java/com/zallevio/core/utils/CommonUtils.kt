package com.zallevio.core.utils

import android.os.Handler
import android.os.Looper

object CommonUtils {

    /**
     * Calls onTick on the main thread once a second with the seconds left, from seconds down to
     * 1, then onFinish a second after the last tick.
     */
    fun startCountDown(seconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        // With seconds 3, it ticks 3, 2, 1 at 0, 1 and 2 s and finishes at 3 s. With zero or less
        // it finishes at once, though still posted.
        var left = seconds
        handler.post(object : Runnable {
            override fun run() {
                if (left > 0) {
                    // Passes the current value, then decrements it.
                    onTick(left--)
                    handler.postDelayed(this, 1000)
                } else {
                    onFinish()
                }
            }
        })
    }
}
