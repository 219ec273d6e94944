// Stand-in for the Google Mobile Ads network behind a banner, which can't be had here: it has no ad to give,
// and answers every load so in the log.
package com.google.android.gms.ads;

import android.util.Log;

import app.ads.AdManager;
import app.ads.AdViewDelegate;
import app.client.RequestData;

public final class NoFillAdViewDelegate extends AdViewDelegate {

  /** What the network answers every load with, banner or interstitial. */
  public static final LoadAdError NO_FILL = new LoadAdError(3, "No ad to show.", "com.google.android.gms.ads", null);

  private final AdManager adManager = new AdManager();

  /**
   * Only logs; the SDK also calls onAdFailedToLoad.
   */
  @Override
  public void loadAd(RequestData request) {
    Log.w("Ads", "Ad failed to load: " + NO_FILL);
  }

  @Override
  public AdManager getAdManager() {
    return adManager;
  }
}
