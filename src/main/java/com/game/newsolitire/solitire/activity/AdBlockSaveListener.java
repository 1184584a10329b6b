/*
 * Blocks ads and records that choice in the activity's preferences, so it outlives the session,
 * then closes the dialog.
 */
package com.game.newsolitire.solitire.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class AdBlockSaveListener implements DialogInterface.OnClickListener
{

    final MainActivity activity;

    AdBlockSaveListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.blockAds();
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("adblk", true);
        // commit writes synchronously, so the flag is stored before the dialog goes away.
        editor.commit();
        dialog.dismiss();
    }

}
