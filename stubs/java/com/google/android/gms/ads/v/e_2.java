// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.v;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;

/** A banner view; it shows a plain label in place of an ad. */
public class e_2 extends TextView {
  private String adUnitId = "";
  private c_2 listener;

  public e_2(Context context) {
    super(context);
    setText("Ad");
  }

  public void setAdSizes(f_2... sizes) {
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(c_2 listener) {
    this.listener = listener;
  }

  /** Loads: a unit id gives a loaded ad, reported on the main looper to the listener set by then. */
  public void a(d_2 request) {
    final boolean loaded = !adUnitId.isEmpty();
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener == null) {
        return;
      }
      if (loaded) {
        listener.d();
      } else {
        listener.a(new l());
      }
    });
  }
}
