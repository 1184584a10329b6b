/*
 * Watches interstitial ad loading for the activity: counts consecutive load failures, schedules
 * timed retries, and reloads after each close.
 */
package com.game.newsolitire.solitire.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.Timer;

class AdLoadListener extends AdListener
{

    final MainActivity activity;

    /**
     * Reset on each successful load, so only failures in a row count toward the limit.
     */
    private int failCount;

    AdLoadListener(MainActivity mainActivity)
    {
        activity = mainActivity;
        failCount = 0;
    }

    @Override
    public void onAdLoaded()
    {
        failCount = 0;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        failCount = failCount + 1;
        Log.i("Night's Watch", "faild=" + failCount);
        // give up after more than three failures, otherwise retry after ten seconds
        if(failCount > 3)
        {
            // Example: failures one to three each schedule a retry; the fourth makes failCount 4,
            // which marks loading as failed and restarts the count.
            activity.adLoadFailed = true;
            failCount = 0;
        } else
        {
            // AdRetryTask runs on the Timer's own thread and passes the reload to the UI thread.
            new Timer().schedule(new AdRetryTask(this), 10000L);
        }
    }

    @Override
    public void onAdClosed()
    {
        // Each close loads a fresh request into interstitialAd.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
