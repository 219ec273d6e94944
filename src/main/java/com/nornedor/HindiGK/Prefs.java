/*
 * Shows the preferences defined in R.xml.prefs, with a Save button added as a list footer that
 * just closes the screen. The preference framework stores values as they are edited, so the button
 * only finishes. onPause also finishes, so the screen closes whenever it leaves the foreground.
 */
package com.nornedor.HindiGK;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

public class Prefs extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addPreferencesFromResource(R.xml.prefs);
		final ListView list=getListView();
		
		Button button = new Button(this);
		button.setText("Save");
		button.setGravity(Gravity.CENTER_HORIZONTAL);
		button.setTextAppearance(this, R.style.ButtonStyle);
		button.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		list.addFooterView(button);
	}
	
	@Override
	 protected void onPause() {
	  super.onPause();
	  finish();
	 }
	
}
