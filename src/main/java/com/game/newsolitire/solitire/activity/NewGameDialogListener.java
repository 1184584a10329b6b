/*
 * Confirms a new game: resets the statistics, closes the active dialog and deals a fresh game.
 */
package com.game.newsolitire.solitire.activity;

import android.content.DialogInterface;

class NewGameDialogListener implements DialogInterface.OnClickListener
{

    final MainActivity activity;

    NewGameDialogListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Does nothing unless a dialog is tracked, so a repeated click after dismissal cannot
        // start a second game.
        if(activity.activeDialog != null)
        {
            activity.gameStats.reset();
            activity.activeDialog.dismiss();
            activity.activeDialog = null;
            // Starts the game only after the dialog reference is cleared.
            activity.startNewGame();
        }
    }
}
