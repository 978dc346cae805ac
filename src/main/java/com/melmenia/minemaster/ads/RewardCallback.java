package com.melmenia.minemaster.ads;

/**
 * Tells a caller that a rewarded video paid out or could not be played.
 */
public interface RewardCallback {
    void onUnavailable();

    void onRewarded();
}
