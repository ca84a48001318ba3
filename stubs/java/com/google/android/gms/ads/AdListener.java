// Stand-in for Google Mobile Ads' AdListener (play-services-ads can't be had here): no ad loads, so it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
