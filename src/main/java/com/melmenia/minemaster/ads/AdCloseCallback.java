package com.melmenia.minemaster.ads;

/**
 * Tells a caller that an interstitial was dismissed or could not be shown.
 */
public interface AdCloseCallback {
    void onUnavailable();

    void onClosed();
}
