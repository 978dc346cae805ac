// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.v;

/** A publisher ad request, made by its builder a_2. */
public class d_2 {
  public static class a_2 {
    public d_2 a() {
      return new d_2();
    }
  }
}
