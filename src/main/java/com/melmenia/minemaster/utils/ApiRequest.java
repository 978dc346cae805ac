package com.melmenia.minemaster.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.melmenia.minemaster.R;
import com.melmenia.minemaster.ads.AdConfig;

import lib.core.base.model.Item;
import lib.core.base.network.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * GETs the server's file for a request id off the main thread and reports on the main thread.
 * Id 1 answers the categories as an ArrayList of Item; id 2 saves the ads settings object before it
 * answers it. A failed request or an answer of another shape calls onFail.
 */
public class ApiRequest extends AsyncTask<Void, Void, String> {
  private final ApiCallback callback;
  private final int id;
  private final Context context;
  private String error;

  public ApiRequest(ApiCallback callback, int id, Context context) {
    this.callback = callback;
    this.id = id;
    this.context = context;
  }

  @Override
  protected String doInBackground(Void... params) {
    String path = id == 1 ? "categories.json" : "ads.json";
    try {
      HttpURLConnection connection =
          (HttpURLConnection) new URL(context.getString(R.string.api_url) + path).openConnection();
      try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
        return in.useDelimiter("\\A").hasNext() ? in.next() : "";
      } finally {
        connection.disconnect();
      }
    } catch (IOException e) {
      error = e.toString();
      return null;
    }
  }

  @Override
  protected void onPostExecute(String raw) {
    if (raw == null) {
      callback.onFail(id, error);
      return;
    }
    try {
      if (id == 1) {
        callback.onSuccess(id, Item.listOf(new JSONArray(raw)), raw);
      } else {
        JSONObject data = new JSONObject(raw);
        AdConfig.saveAdsData(data, context);
        callback.onSuccess(id, data, raw);
      }
    } catch (JSONException e) {
      callback.onFail(id, e.getMessage());
    }
  }
}
