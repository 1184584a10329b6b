/*
 * Runnable that advances the activity by one step through its nextStep method.
 */
package com.game.newsolitire.solitire.activity;

class StepRunnable implements Runnable
{

    final MainActivity activity;

    StepRunnable(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public void run()
    {
        activity.nextStep();
    }
}
