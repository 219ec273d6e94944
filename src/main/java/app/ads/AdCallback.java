package app.ads;

import app.client.RequestData;

/**
 * Subclasses receive both the loaded result and the request data that produced it.
 */
public abstract class AdCallback {

  /**
   * Receives the loaded result.
   */
  public abstract void onResult(final Object response);

  /**
   * Receives the load information.
   */
  public abstract void onRequest(RequestData request);
}
