/*
 * Blocks ads for the current session when its dialog button is pressed, then closes the dialog; it
 * stores no preference.
 */
package com.game.newsolitire.solitire.activity;

import android.content.DialogInterface;

class AdBlockDismissListener implements DialogInterface.OnClickListener
{

    final MainActivity activity;

    AdBlockDismissListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ads are blocked before the dismiss, so the session change takes effect even if
        // dismissing fails.
        activity.blockAds();
        dialog.dismiss();
    }
}
