// Stand-in for Facebook Audience Network's AdSettings (audience-network-sdk can't be had here): test devices are not used.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
