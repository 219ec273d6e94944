package com.nornedor.HindiGK;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: launches Splash as Android would, lets it open the next screen and prints
 * what that screen shows. The README's start command runs it; surefire's test run leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity splash = Host.launch();
		System.out.println("Started " + splash.getLocalClassName());
		// Robolectric only records the intent Splash started, so this launches that screen itself.
		Activity screen = Host.start(Host.nextStarted());
		System.out.println("It opened " + screen.getLocalClassName() + ", which shows:");
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Returning here also skips the whole subtree, since the children of a hidden group can't
		// be seen either.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Non-empty text wins; otherwise the content description is printed, if there is one.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view.getContentDescription() != null) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + view.getContentDescription());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
