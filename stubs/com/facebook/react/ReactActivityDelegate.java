// Stands in for React Native's ReactActivityDelegate: on the activity's creation it starts the
// application's React host for the main component.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {
  protected final Activity activity;
  protected final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public void onCreate(Bundle savedInstanceState) {
    if (activity != null && activity.getApplication() instanceof ReactApplication) {
      ((ReactApplication) activity.getApplication()).getReactHost().start();
    }
  }
}
