/*
 * Runnable that destroys the view's ad client; an IllegalStateException from it is reported under
 * the tag BaseAdView.destroy instead of escaping run.
 */
package app.ads;

import com.google.android.gms.internal.ads.ErrorReporter;

public final class DestroyTask implements Runnable {
  public final BaseAdView adView;

  public DestroyTask(BaseAdView adView) {
    this.adView = adView;
  }

  @Override
  public final void run() {
    try {
      this.adView.adClient.destroy();
    } catch (IllegalStateException e) {
      ErrorReporter.forContext(this.adView.getContext())
          .report(e, "BaseAdView.destroy");
    }
  }
}
