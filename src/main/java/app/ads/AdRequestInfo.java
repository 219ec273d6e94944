package app.ads;

import app.client.RequestData;

/**
 * Holds the request data built by {@link AdRequestBuilder}.
 */
public class AdRequestInfo {

  /**
   * Allows callers to instantiate {@link AdRequestInfo} objects.
   */
  public static class AdRequestBuilder extends AdRequestBuilderBase {

    /**
     * Returns this instance, so the base setters hand back the same builder.
     */
    @Override
    public AdRequestBuilder self() {
      return this;
    }

    /**
     * Returns an {@link AdRequestInfo} with the specified request parameters.
     */
    public AdRequestInfo build() {
      return new AdRequestInfo(this);
    }

  }

  /**
   * Set once in the constructor. getRequest returns this same instance every time.
   */
  protected final RequestData request;

  protected AdRequestInfo(AdRequestBuilderBase builder) {
    // Built from the builder's RequestDataBuilder with null as the second argument.
    this.request = new RequestData(builder.builder, null);
  }

  /**
   * Gets the built request data.
   */
  public final RequestData getRequest() {
    return this.request;
  }
}
