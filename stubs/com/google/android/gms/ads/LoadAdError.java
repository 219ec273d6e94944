// Stand-in for the Google Mobile Ads SDK's LoadAdError, which no registry here serves: the error that a load answers with.
package com.google.android.gms.ads;

import app.ads.AdError;

public final class LoadAdError extends AdError {

  public LoadAdError(int code, String message, String domain, AdError cause) {
    super(code, message, domain, cause);
  }
}
