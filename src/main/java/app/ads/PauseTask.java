/*
 * Runnable that pauses the view's ad client; an IllegalStateException thrown by the pause is
 * reported under BaseAdView.pause and not rethrown.
 */
package app.ads;

import com.google.android.gms.internal.ads.ErrorReporter;

public final class PauseTask implements Runnable {
  public final BaseAdView adView;

  public PauseTask(BaseAdView adView) {
     this.adView = adView;
   }

  @Override
  public final void run() {
    try {
      this.adView.adClient.pause();
    } catch (IllegalStateException e) {
      ErrorReporter.forContext(this.adView.getContext())
          .report(e, "BaseAdView.pause");
    }
  }
}
