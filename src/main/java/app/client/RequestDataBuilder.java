/*
 * Holds request parameters in package-visible fields that the RequestData constructor reads
 * directly, copying the set and the map, so later changes to this builder leave requests already
 * built unchanged.
 */
package app.client;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Gathers the parameters of an ad request; {@link RequestData} is built from it.
 */
public final class RequestDataBuilder {

  /**
   * A set, so adding an id twice keeps one entry and removing an absent id changes nothing.
   */
  final Set<String> testDevices = new HashSet<>();
  final Map<Class, Bundle> networkExtras = new HashMap<>();
  String contentUrl;
  boolean tagForChildDirectedTreatment;
  boolean tagForUnderAgeOfConsent;

  public void addTestDevice(String deviceId) {
    testDevices.add(deviceId);
  }

  public void removeTestDevice(String deviceId) {
    testDevices.remove(deviceId);
  }

  public void setContentUrl(String contentUrl) {
    this.contentUrl = contentUrl;
  }

  public void addNetworkExtras(Class networkAdapterClass, Bundle networkExtras) {
    // Keyed by adapter class; a later call for the same class replaces the earlier Bundle.
    this.networkExtras.put(networkAdapterClass, networkExtras);
  }

  public void setTagForChildDirectedTreatment(boolean tagForChildDirectedTreatment) {
    this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
  }

  public void setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
    this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
  }
}
