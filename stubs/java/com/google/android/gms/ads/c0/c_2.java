// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.c0;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.e_2;

/** A rewarded video: a(String, e_2) loads, I() is loaded, y() shows. */
public class c_2 {
  private boolean loaded;
  private d_2 listener;

  public boolean I() {
    return loaded;
  }

  public void a(d_2 listener) {
    this.listener = listener;
  }

  public void a(String adUnitId, e_2 request) {
    loaded = !adUnitId.isEmpty();
  }

  /** Shows nothing, then reports on the main looper a video watched to its end and closed. */
  public void y() {
    loaded = false;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener == null) {
        return;
      }
      listener.p();
      listener.V();
      listener.a(new b_2());
      listener.M();
    });
  }
}
