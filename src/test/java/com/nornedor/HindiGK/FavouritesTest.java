/*
 * End-to-end Robolectric tests of favourites, driven through Host, which follows each started
 * intent by idling the main looper. A question is bookmarked from its screen and a repeat is
 * refused by toast. The list opened from the options menu shows the saved questions and opens them
 * marked as coming from favourites. Further tests cover an empty list, a deleted first-run file,
 * and removal through a confirmation dialog answered both ways, including what a paused list shows
 * once it is resumed.
 */
package com.nornedor.HindiGK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	/**
	 * Expected both as the list screen's text and as the toast its buttons give when nothing is
	 * saved.
	 */
	private static final String NONE = "You have not added any item to your list yet.";

	/** Saves the category's first question as a favourite, from its question screen. */
	private static Activity saveFirstQuestion(Activity menu) throws InterruptedException {
		// openQuestion hands the question number straight to findViewById, so the first question's
		// button is expected to have id 1.
		Activity question = Host.openQuestion(menu, R.id.questionThree, 1, 1);
		question.findViewById(R.id.button_bookmark).performClick();
		return question;
	}

	@Test
	public void aFavouriteIsSavedOnceAndOpensFromTheFavouritesList() throws Exception {
		Activity menu = Host.mainMenu();
		Activity question = saveFirstQuestion(menu);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Favourite Item Saved."));
		question.findViewById(R.id.button_bookmark).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Favourite Item already exist."));
		// A second favourite, from category 2, so the list spans two categories.
		Host.openQuestion(menu, R.id.questionThree, 2, 11).findViewById(R.id.button_bookmark).performClick();

		Host.chooseMenuItem(question, R.id.jumptobookmark);
		// Picking the menu item finishes the question screen as the list opens.
		assertTrue(question.isFinishing());
		LinearLayout list = Host.next().findViewById(R.id.buttoncontainer);
		assertEquals(2, list.getChildCount());
		assertEquals("भारत के प्रथम प्रधानमंत्री कौन थे?", ((Button) list.getChildAt(0)).getText().toString());
		list.getChildAt(0).performClick();
		Intent intent = Host.nextStarted();
		// 1 marks a question opened from favourites; -1 would mean the extra is missing.
		assertEquals(1, intent.getIntExtra("FromFav", -1));
		Activity favourite = Host.start(intent);
		assertEquals("भारत के प्रथम प्रधानमंत्री कौन थे?", ((TextView) favourite.findViewById(R.id.textView_shloka)).getText().toString());
		assertEquals("भारत का इतिहास", ((TextView) favourite.findViewById(R.id.textView_chaptertitle)).getText().toString());
		// the next favourite, of another category, is saved already too
		favourite.findViewById(R.id.button_next).performClick();
		favourite.findViewById(R.id.button_bookmark).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Favourite Item already exist."));
	}

	@Test
	public void anEmptyFavouritesListSaysSoAndSoDoesItsResumeButton() throws Exception {
		Host.chooseMenuItem(Host.mainMenu(), R.id.jumptobookmark);
		Activity favourites = Host.next();
		assertEquals(NONE, ((TextView) favourites.findViewById(R.id.textView6)).getText().toString());
		assertEquals(0, ((LinearLayout) favourites.findViewById(R.id.buttoncontainer)).getChildCount());
		// On an empty list the resume button gives a toast instead of starting a question.
		favourites.findViewById(R.id.resumebutton).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(NONE));
	}

	@Test
	public void theFavouritesScreensOpenWhenAFirstRunFileIsMissing() throws Exception {
		Activity menu = Host.mainMenu();
		// Without this file the app acts as on a first run; both favourites screens must still
		// open and report the empty list.
		menu.deleteFile("shlokaname");
		Host.chooseMenuItem(menu, R.id.jumptobookmark);
		Host.next().findViewById(R.id.resumebutton).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(NONE));
		Host.chooseMenuItem(menu, R.id.removebookmark);
		Host.next().findViewById(R.id.nextButton).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(NONE));
	}

	@Test
	public void aFavouriteIsRemovedAfterYesAndKeptAfterNo() throws Exception {
		Activity menu = Host.mainMenu();
		saveFirstQuestion(menu);
		Host.chooseMenuItem(menu, R.id.jumptobookmark);
		// Kept as a controller so the list can be paused behind the remove screen and resumed
		// later.
		ActivityController<? extends Activity> favourites = Host.controller(Host.nextStarted());
		favourites.pause();
		Host.chooseMenuItem(menu, R.id.removebookmark);
		Activity remove = Host.next();
		LinearLayout list = remove.findViewById(R.id.buttonContainer);

		list.getChildAt(0).performClick();
		// No keeps the entry; idling the main looper lets posted work run before the count.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, list.getChildCount());

		list.getChildAt(0).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Favourite Item Removed.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getChildCount());
		// With nothing left, the remove screen shows its shortOverview view.
		assertEquals(View.VISIBLE, remove.findViewById(R.id.shortOverview).getVisibility());
		// the favourites screen left open shows the same when it comes back
		favourites.resume();
		// Resuming must reload from storage: no buttons, and the empty text visible.
		assertEquals(0, ((LinearLayout) favourites.get().findViewById(R.id.buttoncontainer)).getChildCount());
		assertEquals(View.VISIBLE, favourites.get().findViewById(R.id.textView6).getVisibility());
		Host.chooseMenuItem(menu, R.id.jumptobookmark);
		// A freshly opened list agrees.
		assertEquals(NONE, ((TextView) Host.next().findViewById(R.id.textView6)).getText().toString());
	}
}
