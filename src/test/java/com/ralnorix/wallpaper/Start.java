/*
 * Finds the launcher intent through the package manager and builds that activity. It then advances
 * the main looper five seconds and builds the activity the first one started, printing both names.
 * launch turns the component class name in an intent into an Activity class and runs it through
 * create, start and resume.
 */
package com.ralnorix.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here, as a launcher would: the manifest's launcher
 * activity, then, once the splash has passed, the screen it opens. Not a test; README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity first = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Launcher screen: " + first.getClass().getSimpleName());
        // Five seconds covers the splash delay of 1500 ms with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // This needs the first screen to have started another; with none, the intent is null and
        // launch fails on it.
        Activity next = launch(shadowOf(first).getNextStartedActivity());
        System.out.println("Now showing: " + next.getClass().getSimpleName());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
