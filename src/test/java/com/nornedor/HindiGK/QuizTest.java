/*
 * Robolectric tests follow the quiz path. Main-menu buttons start `CategoryList` with a
 * `CategoryType`, and a category button starts `ShowCategoryItems`. That list shows question
 * buttons a page at a time and starts `ShowQuestion`. The question screen shows or hides the
 * answer by type, marks multiple-choice options, moves between questions, asks for interstitials
 * and applies the chosen font size and colour. The tests read the app's `database.db`, and one
 * inserts an empty category into it. The helpers read a view's text, its visibility and the
 * resource its left drawable was made from.
 */
package com.nornedor.HindiGK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/**
	 * Casts the found view, so the id must belong to a `TextView` or one of its subclasses, such
	 * as `Button`.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int visibility(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	private static int markOf(Activity question, int option) {
		// Index 0 of `getCompoundDrawables` is the left drawable. Robolectric's shadow reports the
		// resource id it was created from, so it can be compared with `R.drawable` ids.
		return shadowOf(((Button) question.findViewById(option)).getCompoundDrawables()[0]).getCreatedFromResId();
	}

	@Test
	public void mainMenuButtonsOpenTheCategoriesOfTheirType() throws Exception {
		Activity menu = Host.mainMenu();
		// Pairs of button id and expected `CategoryType`: `questionThree` maps to type 0, not 3.
		int[][] typeOfButton = {{R.id.questionOne, 1}, {R.id.questionTwo, 2}, {R.id.questionThree, 0}};
		for (int[] button : typeOfButton) {
			menu.findViewById(button[0]).performClick();
			Intent intent = Host.nextStarted();
			assertEquals(CategoryList.class.getName(), intent.getComponent().getClassName());
			assertEquals(button[1], intent.getIntExtra("CategoryType", -1));
		}
	}

	@Test
	public void categoryListHasAButtonForEachCategory() throws Exception {
		Activity menu = Host.mainMenu();
		menu.findViewById(R.id.questionTwo).performClick();
		LinearLayout buttons = Host.next().findViewById(R.id.buttoncontainer);

		// Child index 1 is the second category and carries `CategoryNumber` 2, so numbers start at
		// 1. The two leading spaces are part of the button's text.
		assertEquals(3, buttons.getChildCount());
		assertEquals("  भारत का भूगोल", ((Button) buttons.getChildAt(1)).getText().toString());
		buttons.getChildAt(1).performClick();
		Intent intent = Host.nextStarted();
		assertEquals(ShowCategoryItems.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("CategoryNumber", -1));
		assertEquals(2, intent.getIntExtra("CategoryType", -1));
	}

	@Test
	public void questionListPagesByTwentyFiveAndKeepsTheTypeOnEveryPage() throws Exception {
		Activity items = Host.openCategory(Host.mainMenu(), R.id.questionTwo, 2);
		LinearLayout page = items.findViewById(R.id.buttonContainer);
		// Question buttons take their question number as their view id. Category 2 starts at
		// question 11, so page 1 holds ids 11 to 35.
		assertEquals(25, page.getChildCount());
		assertEquals(11, page.getChildAt(0).getId());
		assertEquals(View.INVISIBLE, visibility(items, R.id.prevPageButton));
		assertEquals(View.VISIBLE, visibility(items, R.id.nextPageButton));
		// laid out in its window, the banner keeps its 50 dp and leaves the list room to show
		View banner = ((ViewGroup) items.findViewById(R.id.bannner)).getChildAt(0);
		// 50 dp in pixels: at density 1.0 the banner may be at most 50 px tall, at 2.0 at most 100
		// px.
		assertTrue(banner.getHeight() <= Math.round(50 * items.getResources().getDisplayMetrics().density));
		assertTrue(items.findViewById(R.id.listScroll).getHeight() > 0);

		items.findViewById(R.id.nextPageButton).performClick();
		assertEquals(5, page.getChildCount());
		// Page 2 starts at 11 + 25 = 36 and holds 5 buttons, so the category has 30 questions over
		// 2 pages.
		assertEquals(36, page.getChildAt(0).getId());
		assertEquals("पृष्ठ  2 / 2", text(items, R.id.pageSection));
		assertEquals(View.VISIBLE, visibility(items, R.id.prevPageButton));
		assertEquals(View.INVISIBLE, visibility(items, R.id.nextPageButton));
		// the last page stays the last
		items.findViewById(R.id.nextPageButton).performClick();
		assertEquals(5, page.getChildCount());

		items.findViewById(R.id.prevPageButton).performClick();
		assertEquals(25, page.getChildCount());
		assertEquals(11, page.getChildAt(0).getId());
		assertEquals("पृष्ठ  1 / 2", text(items, R.id.pageSection));
		// Child 1 on page 1 has id 12, and 12 is the `QuestionNumber` it starts.
		page.getChildAt(1).performClick();
		Intent question = Host.nextStarted();
		assertEquals(12, question.getIntExtra("QuestionNumber", -1));
		assertEquals(2, question.getIntExtra("CategoryType", -1));
	}

	@Test
	public void typeZeroShowsTheAnswerAndTypeOneShowsItAfterTheAnswerButton() throws Exception {
		Activity menu = Host.mainMenu();
		Activity shown = Host.openQuestion(menu, R.id.questionThree, 1, 1);
		assertEquals("भारत के प्रथम प्रधानमंत्री कौन थे?", text(shown, R.id.textView_shloka));
		assertEquals("जवाहरलाल नेहरू", text(shown, R.id.textView_shlokaname));
		assertEquals(View.VISIBLE, visibility(shown, R.id.textView_shlokaname));
		// Type 0 has no answer button and no options, and its answer is shown from the start.
		assertEquals(View.GONE, visibility(shown, R.id.button_answer));
		assertEquals(View.GONE, visibility(shown, R.id.layout_options));

		Activity hidden = Host.openQuestion(menu, R.id.questionOne, 1, 1);
		assertEquals(View.GONE, visibility(hidden, R.id.textView_shlokaname));
		hidden.findViewById(R.id.button_answer).performClick();
		assertEquals(View.VISIBLE, visibility(hidden, R.id.textView_shlokaname));
	}

	@Test
	public void multipleChoiceMarksTheChosenOptionRightOrWrong() throws Exception {
		// The order of the options isn't fixed, so the loop finds the one reading H2O. If none
		// does, `right` stays 0 and the following lookups find no view.
		Activity question = Host.openQuestion(Host.mainMenu(), R.id.questionTwo, 3, 41);
		int[] options = {R.id.button_option1, R.id.button_option2, R.id.button_option3, R.id.button_option4};
		int right = 0;
		for (int option : options) {
			right = text(question, option).equals("H2O") ? option : right;
		}
		assertEquals(View.GONE, visibility(question, R.id.textView_shlokaname));
		question.findViewById(right).performClick();
		assertEquals(R.drawable.correct_24, markOf(question, right));
		assertEquals("सही उत्तर: H2O", text(question, R.id.textView_shlokaname));
		assertEquals(View.VISIBLE, visibility(question, R.id.textView_shlokaname));
		// A chosen option is disabled after it is marked.
		assertFalse(question.findViewById(right).isEnabled());

		question.findViewById(R.id.button_next).performClick();
		// The next question's right answer is `यकृत`, so whichever of the first two options
		// doesn't read that is a wrong one.
		int wrong = text(question, options[0]).equals("यकृत") ? options[1] : options[0];
		// Being enabled again shows that moving to the next question resets the disabled state.
		assertTrue(question.findViewById(wrong).isEnabled());
		question.findViewById(wrong).performClick();
		assertEquals(R.drawable.wrong_24, markOf(question, wrong));
		assertEquals("सही उत्तर: यकृत", text(question, R.id.textView_shlokaname));
	}

	@Test
	public void aMultipleChoiceCategoryWithoutQuestionsSaysSo() throws Exception {
		Activity menu = Host.mainMenu();
		SQLiteDatabase database = menu.openOrCreateDatabase("database.db", Context.MODE_PRIVATE, null);
		// Category 4 gets no question rows, so type 2 finds nothing to show for it.
		database.execSQL("INSERT INTO category VALUES (4, 'खाली')");
		database.close();
		// Starts `ShowQuestion` directly with a `CategoryID`, skipping the category and item
		// lists.
		Activity question = Host.start(new Intent(menu, ShowQuestion.class).putExtra("CategoryID", 4).putExtra("CategoryType", 2));
		assertEquals("No records found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(View.INVISIBLE, visibility(question, R.id.button_next));
		// The test only requires that bookmarking with no question loaded doesn't throw.
		question.findViewById(R.id.button_bookmark).performClick();
	}

	@Test
	public void previousAndNextMoveAndEveryFourthMoveAsksForAnInterstitial() throws Exception {
		Activity question = Host.openQuestion(Host.mainMenu(), R.id.questionThree, 1, 1);
		// The counter reads position / count.
		assertEquals("1 / 10", text(question, R.id.question_counter));
		assertEquals(View.INVISIBLE, visibility(question, R.id.button_prev));
		for (int move = 0; move < 3; move++) {
			question.findViewById(R.id.button_next).performClick();
		}
		assertEquals("4 / 10", text(question, R.id.question_counter));
		assertEquals(View.VISIBLE, visibility(question, R.id.button_prev));
		// After three moves no interstitial has been asked for. The fourth move, here a step back,
		// is the one that asks.
		assertFalse(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.contains("interstitial")));

		question.findViewById(R.id.button_prev).performClick();
		assertEquals("3 / 10", text(question, R.id.question_counter));
		assertEquals("प्लासी का युद्ध किस वर्ष हुआ था?", text(question, R.id.textView_shloka));
		// `InterstitialAd.load` answers every load with `onAdFailedToLoad`, so no ad is ready and
		// the code logs this message under the tag `TAG`.
		assertEquals("The interstitial ad wasn't ready yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
	}

	@Test
	public void fontSizeAndColourChosenInThePreferencesApplyToTheQuestion() throws Exception {
		// View id 1 is the button for question 1, because item buttons take their question number
		// as their id.
		Host.openCategory(Host.mainMenu(), R.id.questionThree, 1).findViewById(1).performClick();
		ActivityController<? extends Activity> question = Host.controller(Host.nextStarted());
		String[][] choices = {{"shlokafontsizelist", "30"}, {"shlokafontcolorlist", "#B71C1C"}};
		int[] items = {R.id.prefs, R.id.prefscolor};
		// Pausing before the preferences open and resuming after mirrors leaving for them and
		// coming back. The checks after `resume` need the new values applied by then.
		question.pause();
		for (int i = 0; i < 2; i++) {
			Host.chooseMenuItem(question.get(), items[i]);
			PreferenceActivity prefs = (PreferenceActivity) Host.next();
			((ListPreference) prefs.findPreference(choices[i][0])).setValue(choices[i][1]);
			HeaderViewListAdapter list = (HeaderViewListAdapter) prefs.getListView().getAdapter();
			// The last row of the header-view adapter is clicked, and the screen finishing
			// afterwards shows that row closes the preferences.
			list.getView(list.getCount() - 1, null, prefs.getListView()).performClick();
			assertTrue(prefs.isFinishing());
		}
		question.resume();

		TextView text = question.get().findViewById(R.id.textView_shloka);
		// `getTextSize` returns pixels, so the chosen value 30 must come out as 30 px.
		assertEquals(30f, text.getTextSize(), 0.01f);
		assertEquals(Color.parseColor("#B71C1C"), text.getCurrentTextColor());
	}
}
