/*
 * onCreate posts a SplashRunnable to the main looper, to run DELAY_MILLIS later; proceed starts
 * MainActivity and then finishes the splash.
 */
package com.ralnorix.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnorix.day.images.R;

/**
 * The launcher screen: shows for a short delay, then hands over to the main screen.
 */
public class Splash extends AppCompatActivity {
    /**
     * Tests advance the looper clock by exactly this amount, so it must match the posted delay.
     */
    static final long DELAY_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), DELAY_MILLIS);
    }

    void proceed() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the splash off the back stack, so Back on the main screen does not
        // return to it.
        finish();
    }
}
