// Stand-in for Google Mobile Ads' MobileAds (play-services-ads can't be had here): initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
