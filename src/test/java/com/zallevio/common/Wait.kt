package com.zallevio.common

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until done() holds, giving OkHttp / Glide / IO threads time; fails after ~10 s. */
fun waitUntil(done: () -> Boolean) {
    // 200 rounds of 50 ms sleep make the ~10 s limit; the looper idles before every check.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    fail("timed out")
}
