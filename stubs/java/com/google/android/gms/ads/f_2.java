// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads;

/** A banner size. */
public class f_2 {
  public static final f_2 k = new f_2();
}
