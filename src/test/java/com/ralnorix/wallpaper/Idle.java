/*
 * Polls up to 200 times: each round drains the main looper, checks the condition, then sleeps 25
 * ms so background work can post its result. It fails after about 5 seconds of sleeping, and an
 * interrupt becomes a test failure.
 */
package com.ralnorix.wallpaper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a background load (Glide, an AsyncTask) has shown its result. */
final class Idle {
    static void until(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
