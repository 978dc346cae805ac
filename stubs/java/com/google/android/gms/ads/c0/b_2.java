// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.c0;

/** The reward of a watched video. */
public class b_2 {
}
