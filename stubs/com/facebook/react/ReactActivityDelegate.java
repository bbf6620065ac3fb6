// Stands in for React Native's ReactActivityDelegate: on the activity's creation it starts the
// application's React host and shows the main component, whose content then appears (the marker
// CONTENT_APPEARED; no JavaScript bundle is here to render more); it tells the host when the
// activity resumes and pauses.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;

public class ReactActivityDelegate {
  protected final Activity activity;
  protected final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public String getMainComponentName() {
    return mainComponentName;
  }

  public void onCreate(Bundle savedInstanceState) {
    ReactHost host = host();
    if (host != null) {
      host.start();
      ReactMarker.logMarker(ReactMarkerConstants.CONTENT_APPEARED, mainComponentName, 0);
    }
  }

  public void onResume() {
    ReactHost host = host();
    if (host != null) {
      host.onHostResume(activity);
    }
  }

  public void onPause() {
    ReactHost host = host();
    if (host != null) {
      host.onHostPause(activity);
    }
  }

  private ReactHost host() {
    return activity != null && activity.getApplication() instanceof ReactApplication
        ? ((ReactApplication) activity.getApplication()).getReactHost()
        : null;
  }
}
