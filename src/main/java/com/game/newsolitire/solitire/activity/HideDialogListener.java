/*
 * Dismisses the activity's active dialog, if any, and clears the field; the pressed dialog is only
 * closed when it is that dialog.
 */
package com.game.newsolitire.solitire.activity;

import android.content.DialogInterface;

class HideDialogListener implements DialogInterface.OnClickListener
{

    final MainActivity activity;

    HideDialogListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(activity.activeDialog != null)
        {
            activity.activeDialog.dismiss();
            activity.activeDialog = null;
        }
    }
}
