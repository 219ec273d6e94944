/*
 * Robolectric tests of the banner. A screen's banner is set up, loaded and cycled through pause,
 * resume and destroy, and is judged by entries under the Ads log tag. A delegate that throws must
 * have its failure logged, not thrown. The request builder's copying and its emulator-device rule
 * are checked, and an error with a cause is read back both as JSON and as ErrorInfo.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.client.ErrorInfo;
import app.client.RequestData;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.nornedor.HindiGK.QuestionType;
import com.nornedor.HindiGK.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Test-device id that each built request should carry unless emulator live ads are asked for
	 * under the AdMob adapter's extras.
	 */
	private static final String EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

	private static boolean logged(int priority, String text) {
		// True when an entry under the Ads tag has exactly that priority and a message containing
		// the text; an empty text matches every entry of that priority.
		return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.type == priority && log.msg.contains(text));
	}

	@Test
	public void aScreensBannerIsAddedAndLoadedAndTheAdNetworkAnswersNoAd() {
		ActivityController<QuestionType> screen = Robolectric.buildActivity(QuestionType.class).setup();
		LinearLayout banner = screen.get().findViewById(R.id.bannner);

		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertTrue(logged(android.util.Log.WARN, "\"Message\": \"No ad to show.\""));
		screen.pause().resume().destroy();
		// Empty text matches any message, so no error of any kind may be logged across the
		// lifecycle.
		assertFalse(logged(android.util.Log.ERROR, ""));
	}

	@Test
	public void aTaskReportsAnIllegalStateExceptionAndTheAppGoesOn() {
		AdView adView = (AdView) ((LinearLayout) Robolectric.buildActivity(QuestionType.class).setup().get()
				.findViewById(R.id.bannner)).getChildAt(0);
		// The package-visible field lets pause reach a delegate that throws; its other methods do
		// nothing.
		adView.adClient = new AdViewDelegate() {
			@Override public void loadAd(RequestData request) {
			}

			@Override public AdManager getAdManager() {
				return null;
			}

			@Override public void pause() {
				throw new IllegalStateException("destroyed");
			}
		};

		adView.pause();

		// Reached only if pause swallowed the exception, which must then appear as an error log
		// naming the method.
		assertTrue(logged(android.util.Log.ERROR, "Error in BaseAdView.pause"));
	}

	@Test
	public void theRequestBuilderDropsTheEmulatorOnlyForAdMobLiveAds() {
		Bundle liveAds = new Bundle();
		liveAds.putBoolean("_emulatorLiveAds", true);
		AdRequestInfo.AdRequestBuilder builder = new AdRequestInfo.AdRequestBuilder();
		// These extras sit under String.class, so their live-ads flag must not drop the emulator
		// id.
		builder.addTestDevice("phone").setContentUrl("https://example.org/gk").setTagForChildDirectedTreatment(true)
				.setTagForUnderAgeOfConsent(true).addNetworkExtras(String.class, liveAds);
		RequestData request = builder.build().getRequest();
		assertTrue(request.getTestDevices().contains(EMULATOR));
		assertTrue(request.getTestDevices().contains("phone"));
		assertEquals("https://example.org/gk", request.getContentUrl());
		assertTrue(request.isTagForChildDirectedTreatment() && request.isTagForUnderAgeOfConsent());
		assertEquals(liveAds, request.getNetworkExtras(String.class));

		Bundle noLiveAds = new Bundle();
		noLiveAds.putBoolean("_emulatorLiveAds", false);
		builder = new AdRequestInfo.AdRequestBuilder();
		// A false flag under the adapter class keeps the id; a true flag for that class on the
		// same builder drops it.
		builder.addNetworkExtras(AdMobAdapter.class, noLiveAds);
		assertTrue(builder.build().getRequest().getTestDevices().contains(EMULATOR));
		builder.addNetworkExtras(AdMobAdapter.class, liveAds);
		assertFalse(builder.build().getRequest().getTestDevices().contains(EMULATOR));
	}

	@Test
	public void anErrorGivesItsCauseInJsonAndInTheResponseError() throws Exception {
		AdError cause = new AdError(0, "Internal error.", "com.google.android.gms.ads");
		AdError error = new AdError(3, "No fill.", "com.google.android.gms.ads", cause);

		JSONObject json = new JSONObject(error.toString());
		assertEquals(3, json.getInt("Code"));
		assertEquals("No fill.", json.getString("Message"));
		assertEquals("Internal error.", json.getJSONObject("Cause").getString("Message"));
		// An error without a cause writes the text null under Cause rather than leaving the key
		// out.
		assertEquals("null", cause.toJson().getString("Cause"));

		ErrorInfo response = error.toResponseError();
		assertEquals(3, response.getCode());
		assertEquals(0, response.getCause().getCode());
		assertEquals("Internal error.", response.getCause().getMessage());
		assertNull(cause.toResponseError().getCause());
	}
}
