/*
 * Shared helpers: startServer launches the translation server on a fixed port, and waitFor polls a
 * condition while draining the main looper.
 */
package com.lanlevio.language

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import translationserver.TranslationServer

object TestSupport {
    fun startServer() {
        TranslationServer.start(47311)
    }

    /** Runs the main looper's tasks until the condition holds: translations arrive from worker threads. */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The condition is checked after each idle, so it gets at least one try even with a
            // zero timeout.
            if (System.currentTimeMillis() > end) fail("not reached in $timeoutMs ms")
            Thread.sleep(20)
        }
    }
}
