/*
 * Drops clicks arriving within 1000 ms of the last accepted one, timed by elapsedRealtime.
 */
package com.zallevio.core.extension

import android.os.SystemClock
import android.view.View

internal class SafeClickListener(private val safeClick: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val defaultInterval = 1000

    override fun onClick(view: View) {
        // Dropped clicks leave the timer unchanged.
        if (SystemClock.elapsedRealtime() - lastClickTime < defaultInterval) return
        lastClickTime = SystemClock.elapsedRealtime()
        safeClick(view)
    }
}
