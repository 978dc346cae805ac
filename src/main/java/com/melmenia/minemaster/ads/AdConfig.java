/*
 * Reads ad, purchase and timing settings from a JSON object stored in preferences, and tracks when
 * an interstitial and content were last shown. saveAdsData stores the object and every getter
 * reparses it, so newly saved data takes effect at once. AdManager records a show time after an
 * interstitial closes, and canShowAds compares the time since then with the configured interval.
 */
package com.melmenia.minemaster.ads;

import android.content.Context;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lib.core.base.storage.Prefs;

public class AdConfig {
    public static String timeShowContentKey = "time_show_content";
    public static String timeShowAdsKey = "timeShowAds";
    /**
     * Single shared instance that keeps the context from the first getInstance call.
     */
    public static AdConfig instance;
    Context context;

    public AdConfig(Context context) {
        this.context = context;
    }

    public static AdConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AdConfig(context);
        }

        return instance;
    }

    public static void saveAdsData(JSONObject data, Context context) {
        Prefs.saveString("dataAds", data.toString(), context);
    }

    /**
     * With no saved time the default is the current time, so the elapsed time reads as about zero.
     */
    public static long getTimeShowContent(Context context) {
        return Prefs.getLong(timeShowContentKey, context, Calendar.getInstance().getTimeInMillis());
    }

    public static long getTimeShowAds(Context context) {
        return Prefs.getLong(timeShowAdsKey, context, Calendar.getInstance().getTimeInMillis());
    }

    // Interstitials are allowed again once the configured interval has passed
    public boolean canShowAds() {
        // The zero default tells an unset time apart, so ads are allowed before any show has been
        // recorded.
        if (Prefs.getLong(timeShowAdsKey, context, 0) == 0) {
            return true;
        }
        long timeShowAds = Calendar.getInstance().getTimeInMillis() - getTimeShowAds(context);

        // E.g. time_show 3 gives 180000 ms, so 120000 ms since the last show returns false and
        // 200000 ms returns true.
        if (timeShowAds <= getShowAdsInterval()) {
            return false;
        }

        return true;
    }

    public boolean canShowContent() {
        // Unlike canShowAds there is no unset check, so with no saved time the elapsed time is
        // about zero and this returns false for any positive interval.
        long timeShowContent = Calendar.getInstance().getTimeInMillis() - getTimeShowContent(context);
        return timeShowContent > getShowContentInterval();
    }

    public JSONObject getAdsData() {
        JSONObject json = new JSONObject();
        try {
            // Missing or unparsable data falls back to an empty object, so every getter then
            // returns its default.
            json = new JSONObject(Prefs.getString("dataAds", context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public String getProductId() {
        String id = "full_product";

        try {

            // A missing list gives an empty string, which JSONArray rejects, so the default id is
            // kept. The first entry whose "disable" is explicitly false wins, and an entry without
            // "disable" counts as disabled.
            JSONArray array = new JSONArray(getAdsData().optString("list_product", ""));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                if (!object.optBoolean("disable", true)) {
                    // A matching entry with no "id" gives an empty string, not the default.
                    id = object.optString("id", "");
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return id;
    }

    public String getSubscriptionId() {
        String id = "month_5dola";
        try {
            // Picked the same way as in getProductId, but from "list_sub".
            JSONArray array = new JSONArray(getAdsData().optString("list_sub", ""));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                if (!object.optBoolean("disable", true)) {
                    id = object.optString("id", "");
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return id;
    }

    public int getShowAdsInterval() {
        // Converts minutes to milliseconds; a missing value means one minute.
        return getAdsData().optInt("time_show", 1) * 1000 * 60;
    }

    public int getShowContentInterval() {
        return getAdsData().optInt(timeShowContentKey, 1) * 1000 * 60;
    }

    public boolean isApk() {
        return getAdsData().optBoolean("is_apk", false);
    }

    public boolean isAdsEnabled() {
        return getAdsData().optBoolean("is_ads", false);
    }

    public boolean isIap() {
        return getAdsData().optBoolean("iap", false);
    }

    public boolean isInHide() {
        return getAdsData().optBoolean("is_in_hide", false);
    }

    public boolean isOutHide() {
        return getAdsData().optBoolean("is_out_hide", false);
    }

    public boolean isProduct() {
        return getAdsData().optBoolean("is_product", false);
    }

    public void saveShowContentTime() {
        Prefs.saveLong(timeShowContentKey, Calendar.getInstance().getTimeInMillis(), context);
    }

    public void saveShowAdsTime() {
        Prefs.saveLong(timeShowAdsKey, Calendar.getInstance().getTimeInMillis(), context);
    }
}
