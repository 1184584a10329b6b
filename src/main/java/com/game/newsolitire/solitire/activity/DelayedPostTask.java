/*
 * Timer task that posts the activity's tickRunnable to its handler, so the tick runs on the
 * handler's thread, not the Timer's.
 */
package com.game.newsolitire.solitire.activity;

import java.util.TimerTask;

class DelayedPostTask extends TimerTask
{

    final MainActivity activity;

    DelayedPostTask(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public void run()
    {
        activity.handler.post(activity.tickRunnable);
    }
}
