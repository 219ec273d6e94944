package app.ads;

import com.google.android.gms.internal.ads.mp;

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
      mp.c(this.adView.getContext())
          .b(e, "BaseAdView.pause");
    }
  }
}
