/*
 * Resumes the game when the dialog button it is attached to is pressed, by calling back into the
 * activity's continueGame.
 */
package com.game.newsolitire.solitire.activity;

import android.content.DialogInterface;

class ActionDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ActionDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.continueGame();

    }
}
