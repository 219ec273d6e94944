/*
 * Shows the about screen and sets the text view textView1 to the MANGAL.TTF font, which it loads
 * from the app's assets each time the activity is created.
 */
package com.nornedor.HindiGK;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class AboutApp extends Activity 
{	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);					
		setContentView(R.layout.activity_about_app);	
		Typeface font = Typeface.createFromAsset(this.getAssets(),"MANGAL.TTF");
	    TextView textview1 = (TextView) findViewById(R.id.textView1);
	    textview1.setTypeface(font);	
	}	
}
