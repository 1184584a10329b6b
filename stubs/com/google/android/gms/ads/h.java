// Stand-in for the ad library's interstitial: there is no ad network here, so a load gives a
// blank ad at once, and showing it closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    private a_2 listener = new a_2();
    private boolean loaded;

    public h(Context context) {
    }

    public void a(a_2 adListener) {
        listener = adListener;
    }

    public void a(f request) {
        loaded = true;
        listener.a();
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        loaded = false;
        listener.c();
    }
}
