/*
 * Tests the launch path. `Splash` writes four first-run files, installs `database.db` with three
 * categories and starts `QuestionType`. Pausing `Splash` during its wait starts nothing. An
 * installed database whose `AppVersion` row isn't the current one is replaced by the bundled copy.
 * `firstValue` reads one value from that database for the checks.
 */
package com.nornedor.HindiGK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Returns column 0 of the first row. The query must return at least one row, or `getString`
	 * has no row to read. Each call opens and closes its own connection.
	 */
	private static String firstValue(String query) {
		SQLiteDatabase database = RuntimeEnvironment.getApplication().openOrCreateDatabase("database.db", Context.MODE_PRIVATE, null);
		Cursor cursor = database.rawQuery(query, null);
		cursor.moveToFirst();
		String value = cursor.getString(0);
		database.close();
		return value;
	}

	@Test
	public void startWritesTheFirstRunFilesCopiesTheDatabaseAndOpensTheMainMenu() throws Exception {
		Activity splash = Host.launch();
		Intent next = Host.nextStarted();

		assertEquals(QuestionType.class.getName(), next.getComponent().getClassName());
		for (String file : new String[] {"chapternumber", "chaptertitle", "shlokanum", "shlokaname"}) {
			assertTrue(file, splash.getFileStreamPath(file).exists());
		}
		assertEquals("3", firstValue("SELECT COUNT(*) FROM category"));
		Activity menu = Host.start(next);
		assertEquals("बहुविकल्पीय प्रश्न", ((Button) menu.findViewById(R.id.questionTwo)).getText().toString());
	}

	@Test
	public void leavingTheSplashDuringItsWaitOpensNothing() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Builds the splash from the launcher intent, the one Android starts the app with.
		ActivityController<? extends Activity> splash = Host.controller(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		splash.pause();
		((Splash) splash.get()).loadingThread.join();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void startReplacesAnInstalledDatabaseWithoutTheCurrentVersion() throws Exception {
		// Plants a database whose version row reads 0. After start the version reads 1 and
		// category 2 has its bundled name, which shows the copy replaced it.
		SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("database.db", Context.MODE_PRIVATE, null);
		old.execSQL("CREATE TABLE AppVersion (ApplicationVersion TEXT)");
		old.execSQL("INSERT INTO AppVersion VALUES ('0')");
		old.close();

		Activity menu = Host.mainMenu();

		assertEquals(QuestionType.class, menu.getClass());
		assertEquals("1", firstValue("SELECT ApplicationVersion FROM AppVersion"));
		assertEquals("भारत का भूगोल", firstValue("SELECT category_name FROM category WHERE category_id=2"));
	}
}
