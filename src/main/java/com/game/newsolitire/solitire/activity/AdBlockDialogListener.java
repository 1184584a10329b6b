package com.game.newsolitire.solitire.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class AdBlockDialogListener implements android.content.DialogInterface.OnClickListener {

    final MainActivity activity;
    final boolean adBlocked;

    AdBlockDialogListener(MainActivity mainActivity, boolean flag) {
        activity = mainActivity;
        adBlocked = flag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.blockAds();

        // The adblk preference is written only when the flag is false. Ads are blocked for the
        // session either way.
        if (!adBlocked) {
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("adblk", true);
            editor.commit();
        }
    }
}
