/*
 * Opens a chooser for a plain-text send intent carrying the SMSData extra of its launching intent,
 * then finishes at once, so it never shows a screen of its own.
 */
package com.nornedor.HindiGK;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

//****************************************
// Offers the text in SMSData to the apps that send text
//****************************************
public class ShareVia extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, getIntent().getExtras().getString("SMSData"));
		startActivity(Intent.createChooser(shareIntent, "Share via"));
		finish();
	}
}
