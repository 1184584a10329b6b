/*
 * Runs on the UI thread and refreshes the activity's UI, reaching the activity through the
 * UiPostRunnable that created it.
 */
package com.game.newsolitire.solitire.activity;

class UiRefreshRunnable implements Runnable
{

    final UiPostRunnable runnable;

    UiRefreshRunnable(UiPostRunnable uiPostRunnable)
    {
        runnable = uiPostRunnable;
    }

    @Override
    public void run()
    {
        runnable.activity.refreshUi();
    }
}
