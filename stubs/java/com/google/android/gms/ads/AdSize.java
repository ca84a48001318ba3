// Stand-in for Google Mobile Ads' AdSize (play-services-ads can't be had here).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    AdSize() {
    }
}
