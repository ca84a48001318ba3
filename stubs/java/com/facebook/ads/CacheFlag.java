// Stand-in for Facebook Audience Network's CacheFlag (audience-network-sdk can't be had here).
package com.facebook.ads;

public enum CacheFlag {
    VIDEO
}
