// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/** A banner view; it shows a plain label in place of an ad. */
public class PublisherAdView extends TextView {
  private String adUnitId = "";
  private AdListener listener;

  public PublisherAdView(Context context) {
    super(context);
    setText("Ad");
  }

  public void setAdSizes(AdSize... sizes) {
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /** A unit id gives a loaded ad, reported on the main looper to the listener set by then. */
  public void loadAd(PublisherAdRequest request) {
    final boolean loaded = !adUnitId.isEmpty();
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener == null) {
        return;
      }
      if (loaded) {
        listener.onAdLoaded();
      } else {
        listener.onAdFailedToLoad(new LoadAdError());
      }
    });
  }
}
