/*
 * Runnable that resumes the view's ad client; an IllegalStateException thrown by the resume is
 * reported under BaseAdView.resume and not rethrown.
 */
package app.ads;

import com.google.android.gms.internal.ads.ErrorReporter;

public final class ResumeTask implements Runnable {
  public final BaseAdView adView;

  public ResumeTask(BaseAdView adView) {
    this.adView = adView;
  }

  @Override
  public final void run() {
    try {
      this.adView.adClient.resume();
    } catch (IllegalStateException e) {
      ErrorReporter.forContext(this.adView.getContext())
          .report(e, "BaseAdView.resume");
    }
  }
}
