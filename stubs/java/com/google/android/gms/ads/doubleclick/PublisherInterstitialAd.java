// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
  private String adUnitId = "";
  private boolean loaded;
  private AdListener listener;

  public PublisherInterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void loadAd(PublisherAdRequest request) {
    loaded = !adUnitId.isEmpty();
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /** Shows nothing, then reports on the main looper that the user closed the ad. */
  public void show() {
    loaded = false;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.onAdClosed();
      }
    });
  }
}
