// Stand-in for Facebook Audience Network's AdError (audience-network-sdk can't be had here).
package com.facebook.ads;

public class AdError {
}
