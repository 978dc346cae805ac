// Stand-in for the Google Mobile Ads SDK, which is not served.
package com.google.android.gms.ads.c0;

/**
 * Rewarded video events: p() opened, V() started, a(b_2) rewarded, M() closed, a(int) failed to
 * load; q(), O() and P() are the others that the SDK reports.
 */
public interface d_2 {
  void a(b_2 rewardItem);

  void p();

  void q();

  void M();

  void O();

  void P();

  void a(int errorCode);

  void V();
}
