package com.game.newsolitire.solitire.activity;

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
        // Runs on the UI thread and builds a fresh request for every retry.
        task.listener.activity.interstitialAd.a((new com.google.android.gms.ads.f()).a());
    }
}
