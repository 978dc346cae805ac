package com.melmenia.minemaster.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.l;
import com.google.android.gms.ads.n;
import com.google.android.gms.ads.v.f_2;
import com.melmenia.minemaster.R;
import com.melmenia.minemaster.analytics.EventTracker;
import com.melmenia.minemaster.utils.AdUtils;
import com.melmenia.minemaster.utils.ApiRequest;

import lib.core.base.network.ApiCallback;

public class AdManager {
  public static AdManager instance;

  private f_2 interstitialAd;
  private com.google.android.gms.ads.c0.c_2 rewardedAd;
  boolean rewardEarned;
  Context context;

  public AdManager(Context context) {
    this.context = context;

  }

  /**
   * The first context passed is kept for every later call.
   */
  public static AdManager getInstance(Context context) {
    if (instance == null) {
      instance = new AdManager(context);
    }

    return instance;
  }

  private com.google.android.gms.ads.v.d_2 buildAdRequest() {
    return new com.google.android.gms.ads.v.d_2.a_2().a();
  }

  public void fetchData() {
    ApiRequest apiRequest = new ApiRequest(new ApiCallback() {
      @Override
      public void onSuccess(int id, Object response, String raw) {
        super.onSuccess(id, response, raw);
      }

      @Override
      public void onFail(int requestId, String errorMsg) {
        super.onFail(requestId, errorMsg);
      }
    }, 2, context);
    apiRequest.execute();
  }

  public void initialize(Context context) {
    n.b(context);
  }

  public void showBanner(final ViewGroup container, int number) {
    if (!AdConfig.getInstance(context).isAdsEnabled()) {
      return;
    }

    // The wrapper is added to the container before the ad id is checked, so an empty id still
    // leaves an empty wrapper in place.
    View v = LayoutInflater.from(context).inflate(R.layout.activity_ads, null);
    LinearLayout lnBannerView = v.findViewById(R.id.lnBannerView);
    container.addView(v);

    String id = AdUtils.getBannerId(context, number);

    if (id.isEmpty()) {
      return;
    }

    com.google.android.gms.ads.v.e_2 adView = new com.google.android.gms.ads.v.e_2(context);
    adView.setAdSizes(com.google.android.gms.ads.f_2.k);
    adView.setAdUnitId(id);

    adView.a(buildAdRequest());

    lnBannerView.addView(adView);

    // One listener callback hides the whole container and the other shows it again.
    adView.setAdListener(new com.google.android.gms.ads.c_2() {
      @Override
      public void a(l error) {
        super.a(error);

        container.setVisibility(View.GONE);
      }

      @Override
      public void d() {
        super.d();

        container.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Every early exit reports onUnavailable at once so the caller can carry on without an ad.
   */
  public void showInterstitial(final AdCloseCallback callback) {
    if (!AdConfig.getInstance(context).canShowAds()) {
      callback.onUnavailable();
      return;
    }

    // Nothing is loaded yet: this request goes without an ad and loading starts for the next one.
    if (interstitialAd == null) {
      callback.onUnavailable();
      loadInterstitial();
      return;
    }

    if (interstitialAd.a()) {
      interstitialAd.b();
      interstitialAd.a(new com.google.android.gms.ads.c_2() {
        @Override
        public void a() {
          super.a();

          callback.onClosed();

          // The interval counts from when the ad is dismissed, and the next ad is requested only
          // after that.
          AdConfig.getInstance(context).saveShowAdsTime();

          loadInterstitial();
        }
      });
    } else {
      callback.onUnavailable();
    }
  }

  /**
   * The first call only starts loading; a video can play from a later call once loaded.
   */
  public void showRewardedVideo(final RewardCallback callback) {
    if (rewardedAd == null) {
      callback.onUnavailable();
      loadRewardedVideo();
      return;
    }

    if (rewardedAd.I()) {
      rewardedAd.y();
      rewardedAd.a(new com.google.android.gms.ads.c0.d_2() {
        @Override
        public void a(com.google.android.gms.ads.c0.b_2 rewardItem) {
          rewardEarned = true;
        }

        @Override
        public void p() {
          rewardEarned = false;
        }

        @Override
        public void q() {
        }

        @Override
        public void M() {
          // The next video is requested before the reward check, so it loads whether or not this
          // one paid out.
          loadRewardedVideo();

          // The reward is only granted when one was earned
          if (!rewardEarned) {
            return;
          }
          callback.onRewarded();

          EventTracker.getInstance(context).log("close_video");
        }

        @Override
        public void O() {
        }

        @Override
        public void P() {
        }

        @Override
        public void a(int i) {
          callback.onUnavailable();
          EventTracker.getInstance(context).log("false_video");
        }

        @Override
        public void V() {
          EventTracker.getInstance(context).log("show_video");
        }
      });
    } else {
      callback.onUnavailable();
    }
  }

  public void loadInterstitial() {
    if (!AdConfig.getInstance(context).isAdsEnabled()) {
      return;
    }

    String pais = context.getResources().getConfiguration().locale.getCountry();

    // No ads are loaded in the countries listed in the "#"-separated blacklist
    String[] list = AdUtils.getCountryBlacklist(context).split("#");
    for (int i = 0; i < list.length; i++) {
      if (pais.equals(list[i])) {
        return;
      }
    }

    String idFull = AdUtils.getFullId(context);
    // With no id the previously loaded ad, if any, stays in place.
    if (idFull.isEmpty()) {
      return;
    }
    interstitialAd = new f_2(context);
    interstitialAd.a(idFull);
    interstitialAd.a(buildAdRequest());

  }

  public void loadRewardedVideo() {
    String idVideo = AdUtils.getVideoId(context);
    // The id is checked before the country blacklist, so an empty id returns without consulting
    // it.
    if (idVideo.isEmpty()) {
      return;
    }


    String pais = context.getResources().getConfiguration().locale.getCountry();

    // No ads are loaded in the countries listed in the "#"-separated blacklist
    String[] list = AdUtils.getCountryBlacklist(context).split("#");
    for (int i = 0; i < list.length; i++) {
      if (pais.equals(list[i])) {
        return;
      }
    }

    rewardedAd = n.a(context);
    rewardedAd.a(idVideo, new com.google.android.gms.ads.e_2.a_2().a());
  }
}
