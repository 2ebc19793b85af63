// Stand-in for the ad SDK (not rebuilt): the interstitial callbacks.
package com.library.ads;

public interface FAdsInterstitialListener {
    void onInterstitialAdClosed();

    void onInterstitialAdShowFailed(String message);
}
