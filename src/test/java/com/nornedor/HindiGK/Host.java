package com.nornedor.HindiGK;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Android's part, as Robolectric plays it: launches the app's activities and hands on what they start.
 */
final class Host {

	private Host() {
	}

	/** Launches the launcher activity, as the home screen does. */
	static Activity launch() {
		Application app = RuntimeEnvironment.getApplication();
		// This uses the launcher intent from the manifest rather than a named class.
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Launches the app and returns the screen that its start opens. */
	static Activity mainMenu() throws InterruptedException {
		// The launcher activity opens the main menu in turn, so the screen returned is the second
		// one started.
		launch();
		return next();
	}

	/** From the main menu: the type's button, then the category's. */
	static Activity openCategory(Activity menu, int typeButton, int category) throws InterruptedException {
		// Category is 1-based: category 1 is child 0 of the list.
		menu.findViewById(typeButton).performClick();
		((LinearLayout) next().findViewById(R.id.buttoncontainer)).getChildAt(category - 1).performClick();
		return next();
	}

	/** From the main menu: the type's button, the category's, then the question's. */
	static Activity openQuestion(Activity menu, int typeButton, int category, int question) throws InterruptedException {
		openCategory(menu, typeButton, category).findViewById(question).performClick();
		return next();
	}

	/** Creates, starts and resumes the activity that the intent names, or that answers its action. */
	static ActivityController<? extends Activity> controller(Intent intent) {
		try {
			// An explicit intent names its class. An implicit one is resolved through the package
			// manager, and if nothing answers it, reading activityInfo throws
			// NullPointerException.
			String name = intent.getComponent() != null ? intent.getComponent().getClassName()
					: RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
			// setup runs the activity through create, start, resume and visible.
			return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
		} catch (ClassNotFoundException e) {
			// A class that cannot be found fails the test.
			throw new AssertionError(e);
		}
	}

	static Activity start(Intent intent) {
		return controller(intent).get();
	}

	/** Starts the activity that the app asked for last. */
	static Activity next() throws InterruptedException {
		return start(nextStarted());
	}

	/** Runs the main thread's queue until the app starts an activity, for at most ten seconds; null if it starts none. */
	static Intent nextStarted() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		// 100 rounds of 100 ms gives about ten seconds. The sleep lets work on other threads post
		// back to the main looper.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// Each started intent is handed out once, so a later call gets the next one.
			Intent intent = shadowOf(app).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			Thread.sleep(100);
		}
		// A null here makes next() fail with a NullPointerException in controller.
		return null;
	}

	/** Opens the activity's options menu and picks the item. */
	static void chooseMenuItem(Activity activity, int id) {
		// The handler is called directly, as a tap would; the menu is built anew on each call.
		activity.onOptionsItemSelected(optionsMenu(activity).findItem(id));
	}

	/** The options menu, as the activity builds it. */
	static Menu optionsMenu(Activity activity) {
		// PopupMenu supplies an empty Menu to inflate into, with no action bar needed.
		Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
		activity.onCreateOptionsMenu(menu);
		return menu;
	}
}
