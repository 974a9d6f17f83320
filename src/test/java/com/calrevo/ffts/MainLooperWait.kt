package com.calrevo.ffts

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [check] holds, while the stand-in answers on its own threads (10 s at most). */
fun waitUntil(check: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        Thread.sleep(50)
    }
    fail("timed out")
}
