// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
  void onRewarded(RewardItem rewardItem);

  void onRewardedVideoAdOpened();

  void onRewardedVideoAdLoaded();

  void onRewardedVideoAdClosed();

  void onRewardedVideoAdLeftApplication();

  void onRewardedVideoCompleted();

  void onRewardedVideoAdFailedToLoad(int errorCode);

  void onRewardedVideoStarted();
}
