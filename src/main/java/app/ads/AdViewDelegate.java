/*
 * Loads ads from request data and exposes an ad manager; the lifecycle and ad-event hooks are
 * empty defaults for subclasses to override.
 */
package app.ads;

import app.client.RequestData;

public abstract class AdViewDelegate  {

  public abstract void loadAd(RequestData request);

  public abstract AdManager getAdManager();

  public void pause() {
  }

  public void resume() {
  }

  public void destroy() {
  }

  public void onAdClicked() {
  }

  public void onAdLoaded() {
  }

  public void onAdClosed() {
  }

  public void onAdOpened() {
  }

}
