/*
 * Opens the main game screen and then finishes the splash screen, so going back does not return to
 * the splash.
 */
package com.game.newsolitire.solitire.activity;

import android.content.Intent;

class LaunchMainRunnable implements Runnable
{

    final SplashActivity splash;

    LaunchMainRunnable(SplashActivity splashActivity)
    {
        splash = splashActivity;
    }

    @Override
    public void run()
    {
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.finish();
    }
}
