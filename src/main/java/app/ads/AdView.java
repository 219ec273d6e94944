/*
 * Final ad view built from a context, which it null-checks after the superclass constructor runs;
 * getAdManager forwards to the inherited adClient.
 */
package app.ads;

import app.preconditions.Preconditions;

import android.content.Context;

public final class AdView extends BaseAdView {

  /**
   * Constructor for {@link AdView}.
   */
  public AdView(Context context) {
    super(context, 0);
    Preconditions.checkNotNull(context, "Context cannot be null");
  }

  public final AdManager getAdManager() { return adClient.getAdManager(); }

}
