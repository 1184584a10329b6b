/*
 * Runnable that can run on any thread and moves the activity's refreshUi call onto the UI thread
 * through UiRefreshRunnable.
 */
package com.game.newsolitire.solitire.activity;

class UiPostRunnable implements Runnable
{

    final MainActivity activity;

    UiPostRunnable(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public void run()
    {
        activity.runOnUiThread(new UiRefreshRunnable(this));
    }
}
