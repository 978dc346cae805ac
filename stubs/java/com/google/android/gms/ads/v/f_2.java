// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.v;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.c_2;

/** An interstitial: a(String) sets the unit id, a(d_2) loads, a() is loaded, b() shows. */
public class f_2 {
  private String adUnitId = "";
  private boolean loaded;
  private c_2 listener;

  public f_2(Context context) {
  }

  public void a(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void a(d_2 request) {
    loaded = !adUnitId.isEmpty();
  }

  public boolean a() {
    return loaded;
  }

  public void a(c_2 listener) {
    this.listener = listener;
  }

  /** Shows nothing, then reports on the main looper that the user closed the ad. */
  public void b() {
    loaded = false;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.a();
      }
    });
  }
}
