package com.melmenia.minemaster.utils;

import android.content.Context;

import com.melmenia.minemaster.ads.AdConfig;

import lib.core.base.storage.Prefs;

/**
 * Reads the ad ids and the country blacklist from the saved ads settings, "" when absent, and
 * whether this device liked an item.
 */
public class AdUtils {

  public static boolean isLiked(String id, Context context) {
    return Prefs.getBoolean("liked_" + id, context);
  }

  public static String getBannerId(Context context, int number) {
    return getAdsValue(context, "id_banner_" + number);
  }

  public static String getFullId(Context context) {
    return getAdsValue(context, "id_full");
  }

  public static String getVideoId(Context context) {
    return getAdsValue(context, "id_video");
  }

  // Country codes separated by "#"
  public static String getCountryBlacklist(Context context) {
    return getAdsValue(context, "country_blacklist");
  }

  private static String getAdsValue(Context context, String key) {
    return AdConfig.getInstance(context).getAdsData().optString(key, "");
  }
}
