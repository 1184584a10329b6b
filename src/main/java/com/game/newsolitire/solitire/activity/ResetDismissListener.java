/*
 * Resets the game and then closes the pressed dialog without calling continueGame.
 */
package com.game.newsolitire.solitire.activity;

import android.content.DialogInterface;

class ResetDismissListener implements DialogInterface.OnClickListener
{

    final MainActivity activity;

    ResetDismissListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetGame();

        dialog.dismiss();
    }

}
