// Stand-in for the Google Mobile Ads SDK's AdSize, which no registry here serves: the banner size only.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Only BANNER; the SDK has more sizes.
 */
public final class AdSize {

  /** The standard banner, 320 by 50 dp. */
  public static final AdSize BANNER = new AdSize(320, 50);

  private final int width;
  private final int height;

  private AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /** The width in pixels at the screen's density. */
  public int getWidthInPixels(Context context) {
    return Math.round(width * context.getResources().getDisplayMetrics().density);
  }

  /** The height in pixels at the screen's density. */
  public int getHeightInPixels(Context context) {
    return Math.round(height * context.getResources().getDisplayMetrics().density);
  }
}
