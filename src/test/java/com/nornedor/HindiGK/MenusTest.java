/*
 * Robolectric tests drive the main menu and a question screen through their buttons and options
 * menus, and check which screen or intent each one starts. `sharedText` unwraps the text from a
 * chooser intent. `checkScreensOfMenu` and `checkRateApp` run the same options-menu checks on
 * whichever activity they are given, so both tests reuse them. `checkRateApp` registers and
 * removes viewer activities in the package manager to steer the rate item through each of its
 * outcomes.
 */
package com.nornedor.HindiGK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/**
	 * Every share text is expected to end with this web address, and rating falls back to it when
	 * no market viewer resolves.
	 */
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.nornedor.HindiGK";

	/** The text that a chooser offers to share. */
	private static String sharedText(Intent chooser) {
		// A plain send intent fails here: the text sits in the intent that the chooser wraps under
		// `EXTRA_INTENT`.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	/** Picks each item that opens a screen, and checks the screen that opens. */
	private static void checkScreensOfMenu(Activity activity) throws InterruptedException {
		// `items` and `screens` are parallel arrays, so the item at index i must open the screen
		// class at index i.
		int[] items = {R.id.prefs, R.id.prefscolor, R.id.aboutapp, R.id.jumptobookmark, R.id.removebookmark};
		Class<?>[] screens = {Prefs.class, PrefsColor.class, AboutApp.class, JumptoBookmark.class, RemoveBookmark.class};
		for (int i = 0; i < items.length; i++) {
			Host.chooseMenuItem(activity, items[i]);
			Activity screen = Host.next();
			assertEquals(screens[i], screen.getClass());
			// `JumptoBookmark` has its own share button (`button3`), so it is checked while that
			// screen is the current one.
			if (screen instanceof JumptoBookmark) {
				screen.findViewById(R.id.button3).performClick();
				assertTrue(sharedText(Host.nextStarted()).endsWith(STORE_PAGE));
			}
		}
		// `sendapp` opens no screen of the app, only a chooser, so it is checked by its text
		// rather than by its class.
		Host.chooseMenuItem(activity, R.id.sendapp);
		assertTrue(sharedText(Host.nextStarted()).endsWith(STORE_PAGE));
	}

	/** Rate app: the market link, else the store's web page, else a message. */
	private static void checkRateApp(Activity activity) throws InterruptedException {
		// With `checkActivities(true)`, starting an intent that no registered activity resolves
		// fails, so the fallbacks of the rate item can be reached.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		String[] schemes = {"market", "https"};
		String[] pages = {"market://details?id=com.nornedor.HindiGK", STORE_PAGE};
		// Pass 0 registers a viewer for the market scheme only, so rate must start the market
		// link. Pass 1 registers https only, so rate must fall back to the store page. Each viewer
		// is removed after its pass so it cannot answer the next one.
		for (int i = 0; i < 2; i++) {
			ComponentName app = new ComponentName("org.example.viewer", "org.example.viewer.View" + i);
			IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			filter.addDataScheme(schemes[i]);
			packages.addActivityIfNotPresent(app);
			packages.addIntentFilterForActivity(app, filter);
			Host.chooseMenuItem(activity, R.id.rateapp);
			assertEquals(pages[i], Host.nextStarted().getDataString());
			packages.removeActivity(app);
		}
		// With both viewers removed nothing resolves either link, so the rate item shows this
		// toast.
		Host.chooseMenuItem(activity, R.id.rateapp);
		assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mainMenuButtonsAndOptionsMenuOpenTheirScreens() throws Exception {
		Activity menu = Host.mainMenu();
		menu.findViewById(R.id.aboutButton).performClick();
		TextView about = Host.next().findViewById(R.id.textView1);
		assertTrue(about.getText().toString().contains("सामान्य ज्ञान"));
		menu.findViewById(R.id.shareButton).performClick();
		assertTrue(sharedText(Host.nextStarted()).endsWith(STORE_PAGE));

		Menu options = Host.optionsMenu(menu);
		// Counting distinct ids as well as items catches a duplicate: eight items sharing seven
		// ids pass the size check but fail the set check.
		Set<Integer> ids = new HashSet<>();
		for (int i = 0; i < options.size(); i++) {
			ids.add(options.getItem(i).getItemId());
		}
		assertEquals(8, options.size());
		assertEquals(8, ids.size());

		checkScreensOfMenu(menu);
		checkRateApp(menu);
		// `exit` finishes the activity it is chosen from.
		Host.chooseMenuItem(menu, R.id.exit);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void questionScreenSharesThroughShareViaAndItsOptionsMenuOpensTheirScreens() throws Exception {
		// `questionThree` opens categories of type 0, which show the answer, so the shared text
		// carries both the question and the answer.
		Activity question = Host.openQuestion(Host.mainMenu(), R.id.questionThree, 1, 1);

		question.findViewById(R.id.button_share).performClick();
		Activity shareVia = Host.next();
		// The text is the question, a blank line, then the answer. `shareVia` finishes itself once
		// it has started the chooser.
		assertEquals("भारत के प्रथम प्रधानमंत्री कौन थे?\n\nजवाहरलाल नेहरू", sharedText(Host.nextStarted()));
		assertTrue(shareVia.isFinishing());

		checkScreensOfMenu(question);
		checkRateApp(question);
	}
}
