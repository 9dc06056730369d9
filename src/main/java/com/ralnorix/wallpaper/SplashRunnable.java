/*
 * Runnable that calls proceed on the Splash it was built with when it runs.
 */
package com.ralnorix.wallpaper;

class SplashRunnable implements Runnable {
    final Splash splash;
    SplashRunnable(Splash splash) {
        super();
        this.splash = splash;
    }

    @Override
    public void run() {
        this.splash.proceed();
    }
}
