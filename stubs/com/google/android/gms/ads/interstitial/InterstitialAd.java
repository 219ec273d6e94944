// Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves: the ad network has no
// interstitial to give, so every load answers the callback with a LoadAdError.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import app.ads.AdRequestInfo;

import com.google.android.gms.ads.NoFillAdViewDelegate;

public abstract class InterstitialAd {

  public static void load(Context context, String adUnitId, AdRequestInfo request, InterstitialAdLoadCallback callback) {
    callback.onAdFailedToLoad(NoFillAdViewDelegate.NO_FILL);
  }

  public abstract void show(Activity activity);
}
