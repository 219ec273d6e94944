package app.ads;

import app.client.RequestDataBuilder;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

/**
 * Every setter returns self(), so chained calls go through the subclass's override.
 */
public abstract class AdRequestBuilderBase {

  protected final RequestDataBuilder builder = new RequestDataBuilder();

  protected abstract AdRequestBuilderBase self();

  protected AdRequestBuilderBase() {
    // Every request starts with this fixed device ID registered for testing. addNetworkExtras can
    // remove it again.
    builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
  }

  public AdRequestBuilderBase setContentUrl(String contentUrl) {
    builder.setContentUrl(contentUrl);
    return self();
  }

  public AdRequestBuilderBase addNetworkExtras(Class networkAdapterClass, Bundle networkExtras) {
    // The extras are stored before the emulator check, so they are kept even when the test device
    // is dropped.
    builder.addNetworkExtras(networkAdapterClass, networkExtras);
    // Live ads requested on the emulator: drop the emulator from the test devices
    if (networkAdapterClass.equals(AdMobAdapter.class) && networkExtras.getBoolean("_emulatorLiveAds")) {
      builder.removeTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
    }
    return self();
  }

  /**
   * Adds the specified device ID for testing.
   */
  public final AdRequestBuilderBase addTestDevice(String deviceId) {
    builder.addTestDevice(deviceId);
    return self();
  }

  /**
   * Sets whether the request is tagged for child-directed treatment.
   */
  public final AdRequestBuilderBase setTagForChildDirectedTreatment(boolean isTagForChildDirectedTreatment) {
    builder.setTagForChildDirectedTreatment(isTagForChildDirectedTreatment);
    return self();
  }

  /**
   * Sets whether the request is tagged as under the age of consent.
   */
  public final AdRequestBuilderBase setTagForUnderAgeOfConsent(boolean isTagForUnderAgeOfConsent) {
    builder.setTagForUnderAgeOfConsent(isTagForUnderAgeOfConsent);
    return self();
  }
}
