package app.ads;

import com.google.android.gms.internal.ads.mp;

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
      mp.c(this.adView.getContext())
          .b(e, "BaseAdView.destroy");
    }
  }
}
