/*
 * Closes both the activity's tracked dialog and the dialog whose button was pressed, when either
 * is present.
 */
package com.game.newsolitire.solitire.activity;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener
{

    final MainActivity activity;

    CloseDialogListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(activity.activeDialog != null)
        {
            activity.activeDialog.dismiss();
            // Clearing the field stops later listeners from dismissing the same dialog a second
            // time.
            activity.activeDialog = null;
        }
        // Also handles a pressed dialog that differs from activeDialog.
        if(dialog != null)
            dialog.dismiss();
    }
}
