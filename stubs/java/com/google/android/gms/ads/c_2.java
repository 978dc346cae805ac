// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads;

/** Ad events: a() closed, a(l) failed to load, d() loaded. */
public abstract class c_2 {
  public void a() {
  }

  public void a(l error) {
  }

  public void d() {
  }
}
