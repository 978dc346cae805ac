/*
 * Shows banner, interstitial and rewarded video ads through Google Mobile Ads, keeping one
 * interstitial and one rewarded ad loaded. Loading depends on the AdConfig settings, the ad unit
 * ids from AdUtils and a country blacklist. Results go back through AdCloseCallback or
 * RewardCallback. A closed interstitial records its time so AdConfig.canShowAds holds the next one
 * back for the configured interval.
 */
package com.melmenia.minemaster.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.melmenia.minemaster.R;
import com.melmenia.minemaster.analytics.EventTracker;
import com.melmenia.minemaster.utils.AdUtils;
import com.melmenia.minemaster.utils.ApiRequest;

import lib.core.base.network.ApiCallback;

public class AdManager {
  /**
   * Shared instance whose context, from the first getInstance call, is used for all later loading
   * and inflation.
   */
  public static AdManager instance;

  private PublisherInterstitialAd interstitialAd;
  private RewardedVideoAd rewardedAd;
  /**
   * Set per video: cleared when it opens, set when the reward is granted and read when it closes.
   */
  boolean rewardEarned;
  Context context;

  public AdManager(Context context) {
    this.context = context;

  }

  public static AdManager getInstance(Context context) {
    if (instance == null) {
      instance = new AdManager(context);
    }

    return instance;
  }

  private PublisherAdRequest buildAdRequest() {
    return new PublisherAdRequest.Builder().build();
  }

  /**
   * Sends request 2 through ApiRequest; the callbacks add nothing beyond ApiCallback's own
   * handling.
   */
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
    MobileAds.initialize(context);
  }

  public void showBanner(final ViewGroup container, int number) {
    if (!AdConfig.getInstance(context).isAdsEnabled()) {
      return;
    }

    // The wrapper is added to the container before the id check, so an empty banner id leaves an
    // empty wrapper in place.
    View v = LayoutInflater.from(context).inflate(R.layout.activity_ads, null);
    LinearLayout lnBannerView = v.findViewById(R.id.lnBannerView);
    container.addView(v);

    String id = AdUtils.getBannerId(context, number);

    if (id.isEmpty()) {
      return;
    }

    PublisherAdView adView = new PublisherAdView(context);
    adView.setAdSizes(AdSize.BANNER);
    adView.setAdUnitId(id);

    adView.loadAd(buildAdRequest());

    lnBannerView.addView(adView);

    // The container is shown when a banner loads and hidden when it fails.
    adView.setAdListener(new AdListener() {
      @Override
      public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);

        container.setVisibility(View.GONE);
      }

      @Override
      public void onAdLoaded() {
        super.onAdLoaded();

        container.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Calls back once. onUnavailable comes at once when the interval has not passed, no ad exists
   * yet or the ad has not loaded; otherwise onClosed comes after the shown ad is dismissed.
   */
  public void showInterstitial(final AdCloseCallback callback) {
    if (!AdConfig.getInstance(context).canShowAds()) {
      callback.onUnavailable();
      return;
    }

    // With no ad yet, a load starts so that a later call can show one.
    if (interstitialAd == null) {
      callback.onUnavailable();
      loadInterstitial();
      return;
    }

    if (interstitialAd.isLoaded()) {
      interstitialAd.show();
      interstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdClosed() {
          super.onAdClosed();

          callback.onClosed();

          // Recording the close time starts the wait that canShowAds enforces before the next
          // interstitial.
          AdConfig.getInstance(context).saveShowAdsTime();

          // Preloads the next interstitial for the following call.
          loadInterstitial();
        }
      });
    } else {
      callback.onUnavailable();
    }
  }

  /**
   * Has no interval check, unlike showInterstitial.
   */
  public void showRewardedVideo(final RewardCallback callback) {
    if (rewardedAd == null) {
      callback.onUnavailable();
      loadRewardedVideo();
      return;
    }

    if (rewardedAd.isLoaded()) {
      rewardedAd.show();
      rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
        @Override
        public void onRewarded(RewardItem rewardItem) {
          rewardEarned = true;
        }

        @Override
        public void onRewardedVideoAdOpened() {
          rewardEarned = false;
        }

        @Override
        public void onRewardedVideoAdLoaded() {
        }

        @Override
        public void onRewardedVideoAdClosed() {
          // The next video is loaded on every close, before the reward check, so it is ready
          // whether or not this one paid out.
          loadRewardedVideo();

          // The reward is only granted when one was earned
          if (!rewardEarned) {
            return;
          }
          callback.onRewarded();

          EventTracker.getInstance(context).log("close_video");
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
        }

        @Override
        public void onRewardedVideoCompleted() {
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {
          callback.onUnavailable();
          EventTracker.getInstance(context).log("false_video");
        }

        @Override
        public void onRewardedVideoStarted() {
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
    // The locale's country code must exactly equal an entry to block loading: "AA#BB" blocks only
    // "AA" and "BB", and an empty blacklist splits into one empty entry.
    for (int i = 0; i < list.length; i++) {
      if (pais.equals(list[i])) {
        return;
      }
    }

    String idFull = AdUtils.getFullId(context);
    if (idFull.isEmpty()) {
      return;
    }
    interstitialAd = new PublisherInterstitialAd(context);
    interstitialAd.setAdUnitId(idFull);
    interstitialAd.loadAd(buildAdRequest());

  }

  /**
   * Not gated by isAdsEnabled; only an empty video id or a blacklisted country stops the load.
   */
  public void loadRewardedVideo() {
    String idVideo = AdUtils.getVideoId(context);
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

    // Uses the single rewarded video instance that MobileAds provides for the context.
    rewardedAd = MobileAds.getRewardedVideoAdInstance(context);
    rewardedAd.loadAd(idVideo, new AdRequest.Builder().build());
  }
}
