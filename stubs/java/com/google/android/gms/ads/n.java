// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.c0.c_2;

/** The SDK's entry point. */
public class n {
  public static void b(Context context) {
  }

  public static c_2 a(Context context) {
    return new c_2();
  }
}
