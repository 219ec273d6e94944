/*
 * Declares a single Feature constant and collects it in the OPTIONS array.
 */
package app.ads;

import app.common.Feature;

public abstract class AdConstants {
  public static final Feature ADDITIONAL_VIDEO_CSI =
      new Feature("additional_video_csi", 1L);

  public static final Feature[] OPTIONS = new Feature[]{
      ADDITIONAL_VIDEO_CSI,
  };
}
