// Stand-in for StartApp's ads: there is no ad network here, so no ad is ever shown.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    public static void enableAutoInterstitial() {
    }

    public static boolean showAd(Context context) {
        return false;
    }
}
