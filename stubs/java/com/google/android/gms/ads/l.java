// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads;

/** A failed ad load. */
public class l {
}
