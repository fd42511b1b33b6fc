// Plain stand-in for the AdMob banner component: an empty view (it takes no room), no ad service, no network.
package com.google.appinventor.components.runtime;

import android.widget.FrameLayout;

public class AdMob extends VisibleComponent {
  private String adUnitId;
  private boolean testMode;

  public AdMob(ComponentContainer container) {
    super(container, new FrameLayout(container.getLayout().getContext()));
  }

  public void AdUnitID(String id) {
    adUnitId = id;
  }

  public void TestMode(boolean on) {
    testMode = on;
  }
}
