// Stand-in for the ad library's request builder: the builder itself is the request.
package com.google.android.gms.ads;

public class f {

    public f a() {
        return this;
    }
}
