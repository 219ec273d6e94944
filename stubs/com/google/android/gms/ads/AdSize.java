// Stand-in for the Google Mobile Ads SDK's AdSize, which no registry here serves: the banner size only.
package com.google.android.gms.ads;

public final class AdSize {

  /** The standard banner, 320 by 50 dp. */
  public static final AdSize BANNER = new AdSize(320, 50);

  private final int width;
  private final int height;

  private AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
