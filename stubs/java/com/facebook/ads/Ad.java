// Stand-in for Facebook Audience Network's Ad (audience-network-sdk can't be had here).
package com.facebook.ads;

public interface Ad {
}
