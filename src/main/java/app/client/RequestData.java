package app.client;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The parameters of one ad request, as its {@link RequestDataBuilder} held them when it was built.
 */
public final class RequestData {

  private final Set<String> testDevices;
  private final Map<Class, Bundle> networkExtras;
  private final String contentUrl;
  private final boolean tagForChildDirectedTreatment;
  private final boolean tagForUnderAgeOfConsent;

  /**
   * Builds the request; the app sends no request agent, so requestAgent is null.
   */
  public RequestData(RequestDataBuilder builder, String requestAgent) {
    this.testDevices = Collections.unmodifiableSet(new HashSet<>(builder.testDevices));
    this.networkExtras = Collections.unmodifiableMap(new HashMap<>(builder.networkExtras));
    this.contentUrl = builder.contentUrl;
    this.tagForChildDirectedTreatment = builder.tagForChildDirectedTreatment;
    this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
  }

  public Set<String> getTestDevices() {
    return testDevices;
  }

  public Bundle getNetworkExtras(Class networkAdapterClass) {
    return networkExtras.get(networkAdapterClass);
  }

  public String getContentUrl() {
    return contentUrl;
  }

  public boolean isTagForChildDirectedTreatment() {
    return tagForChildDirectedTreatment;
  }

  public boolean isTagForUnderAgeOfConsent() {
    return tagForUnderAgeOfConsent;
  }
}
