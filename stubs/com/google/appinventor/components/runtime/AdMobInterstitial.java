// Plain stand-in for the AdMob interstitial component: no ad service, no network; an ad loads when an ad unit id is set.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class AdMobInterstitial implements Component {
  private String adUnitId = "";
  private boolean testMode;
  private boolean loaded;

  public AdMobInterstitial(ComponentContainer container) {
  }

  public void AdUnitID(String id) {
    adUnitId = id;
  }

  public void TestMode(boolean on) {
    testMode = on;
  }

  public void LoadAd() {
    loaded = !adUnitId.isEmpty();
    if (loaded) {
      EventDispatcher.dispatchEvent(this, "AdLoaded");
    } else {
      EventDispatcher.dispatchEvent(this, "AdFailedToLoad", 1, "no ad unit id");
    }
  }

  /** Marks the loaded ad shown, in the log. */
  public void ShowInterstitialAd() {
    if (loaded) {
      Log.i("AdMobInterstitial", "ad shown: " + adUnitId);
    } else {
      EventDispatcher.dispatchEvent(this, "AdFailedToShow", "no ad loaded");
    }
  }
}
