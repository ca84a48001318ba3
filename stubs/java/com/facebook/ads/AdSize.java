// Stand-in for Facebook Audience Network's AdSize (audience-network-sdk can't be had here).
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50,
    BANNER_HEIGHT_90
}
