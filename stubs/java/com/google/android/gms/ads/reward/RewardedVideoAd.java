// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
  private boolean loaded;
  private RewardedVideoAdListener listener;

  public boolean isLoaded() {
    return loaded;
  }

  public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    this.listener = listener;
  }

  public void loadAd(String adUnitId, AdRequest request) {
    loaded = !adUnitId.isEmpty();
  }

  /** Shows nothing, then reports on the main looper a video watched to its end and closed. */
  public void show() {
    loaded = false;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener == null) {
        return;
      }
      listener.onRewardedVideoAdOpened();
      listener.onRewardedVideoStarted();
      listener.onRewarded(new RewardItem());
      listener.onRewardedVideoAdClosed();
    });
  }
}
