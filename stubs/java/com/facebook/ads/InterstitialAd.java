// Stand-in for Facebook Audience Network's InterstitialAd (audience-network-sdk can't be had here): no ad ever loads and the listener never fires.
package com.facebook.ads;

import android.content.Context;
import java.util.EnumSet;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd(EnumSet<CacheFlag> cacheFlags) {
    }

    public void show() {
    }

    public void destroy() {
    }
}
