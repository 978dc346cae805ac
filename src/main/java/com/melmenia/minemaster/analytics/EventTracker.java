/*
 * Sends each event string to the Android log at info level under the tag "EventTracker", through
 * one lazily created shared instance.
 */
package com.melmenia.minemaster.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Writes the app's events to the log.
 */
public class EventTracker {
  public static EventTracker instance;

  public static EventTracker getInstance(Context context) {
    if (instance == null) {
      instance = new EventTracker();
    }

    return instance;
  }

  public void log(String event) {
    Log.i("EventTracker", event);
  }
}
