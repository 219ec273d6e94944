// Stand-in for the Google Mobile Ads network behind a banner, which can't be had here: it has no ad to give,
// and answers every load so in the log.
package com.google.android.gms.ads;

import android.util.Log;

import app.ads.AdManager;
import app.ads.AdViewDelegate;
import app.client.RequestData;

public final class NoFillAdViewDelegate extends AdViewDelegate {

  private final AdManager adManager = new AdManager();

  @Override
  public void loadAd(RequestData request) {
    LoadAdError error = new LoadAdError(3, "No ad to show.", "com.google.android.gms.ads", null);
    Log.w("Ads", "Ad failed to load: " + error);
  }

  @Override
  public AdManager getAdManager() {
    return adManager;
  }
}
