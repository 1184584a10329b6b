/*
 * Dismisses the dialog the activity tracks as active and clears that reference; nothing happens
 * when none is tracked.
 */
package com.game.newsolitire.solitire.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{

    final MainActivity activity;

    DismissDialogListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(activity.activeDialog != null)
        {
            activity.activeDialog.dismiss();
            // Cleared after dismissing so later checks see that no dialog is open.
            activity.activeDialog = null;
        }
    }

}
