/*
 * Reloads the activity's interstitial ad with a fresh request; AdRetryTask runs it on the UI
 * thread.
 */
package com.game.newsolitire.solitire.activity;

import com.google.android.gms.ads.AdRequest;

class AdRetryRunnable implements Runnable
{

    final AdRetryTask task;

    AdRetryRunnable(AdRetryTask adRetryTask)
    {
        task = adRetryTask;
    }

    @Override
    public void run()
    {
        task.listener.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
