package app.ads;

public abstract class AdViewDelegate  {

  public abstract void loadAd(AdLoadInfo request);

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
