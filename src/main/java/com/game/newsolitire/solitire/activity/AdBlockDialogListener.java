package com.game.newsolitire.solitire.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class AdBlockDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final boolean adBlocked;

    AdBlockDialogListener(MainActivity mainActivity, boolean adBlockStored) {
        activity = mainActivity;
        adBlocked = adBlockStored;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.blockAds();

        // The adblk preference is written only when adBlocked is false. Ads are blocked for the
        // session either way.
        if (!adBlocked) {
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("adblk", true);
            editor.commit();
        }
    }
}
