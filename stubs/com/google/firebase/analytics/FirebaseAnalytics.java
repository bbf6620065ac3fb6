// Stand-in for Firebase Analytics: it sends nothing and keeps the events, user id and user
// properties it is given.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  /** Logged events in order: the name and its parameters. */
  public final List<Map.Entry<String, Bundle>> events = new ArrayList<>();
  public final Map<String, String> userProperties = new LinkedHashMap<>();
  public String userId;

  private FirebaseAnalytics() {}

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) instance = new FirebaseAnalytics();
    return instance;
  }

  public synchronized void logEvent(String name, Bundle params) {
    events.add(Map.entry(name, params == null ? new Bundle() : new Bundle(params)));
  }

  public synchronized void setUserId(String id) {
    userId = id;
  }

  public synchronized void setUserProperty(String name, String value) {
    if (value == null) userProperties.remove(name);
    else userProperties.put(name, value);
  }
}
