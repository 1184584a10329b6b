/*
 * Runnable that runs the activity's scheduled task, for use by a handler or another thread.
 */
package com.game.newsolitire.solitire.activity;

class MainTaskRunnable implements Runnable
{

    final MainActivity activity;

    MainTaskRunnable(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public void run()
    {
        activity.runScheduledTask();
    }
}
