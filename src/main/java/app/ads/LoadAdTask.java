/*
 * Runnable that passes the stored request's data to the view's ad client for loading; an
 * IllegalStateException is reported under BaseAdView.loadAd rather than propagated out of run.
 */
package app.ads;

import com.google.android.gms.internal.ads.ErrorReporter;

public final class LoadAdTask implements Runnable {

  public final BaseAdView adView;
  public final AdRequestInfo request;

  public LoadAdTask(BaseAdView adView, AdRequestInfo request) {
    this.adView = adView;
    this.request = request;
  }

  @Override
  public final void run() {
    try {
      this.adView.adClient.loadAd(this.request.getRequest());
    } catch (IllegalStateException e) {
      ErrorReporter.forContext(this.adView.getContext())
          .report(e, "BaseAdView.loadAd");
    }
  }
}
