/*
 * Timer task for a delayed ad retry; it moves the reload from the Timer thread onto the activity's
 * UI thread.
 */
package com.game.newsolitire.solitire.activity;

import java.util.TimerTask;

class AdRetryTask extends TimerTask
{

    final AdLoadListener listener;

    AdRetryTask(AdLoadListener adLoadListener)
    {
        listener = adLoadListener;
    }

    @Override
    public void run()
    {
        listener.activity.runOnUiThread(new AdRetryRunnable(this));
    }
}
