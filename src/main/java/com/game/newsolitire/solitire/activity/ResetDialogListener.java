/*
 * Resets the game and then resumes play through continueGame, in that order, so play resumes on
 * the reset state.
 */
package com.game.newsolitire.solitire.activity;

import android.content.DialogInterface;

class ResetDialogListener implements DialogInterface.OnClickListener
{

    final MainActivity activity;

    ResetDialogListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetGame();

        activity.continueGame();
    }
}
