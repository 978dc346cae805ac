// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads;

/** An ad request, made by its builder a_2. */
public class e_2 {
  public static class a_2 {
    public e_2 a() {
      return new e_2();
    }
  }
}
