package com.nornedor.HindiGK;

import app.core.MainMenuActivity;

import app.ads.AdRequestInfo;
import com.google.android.gms.ads.AdSize;
import app.ads.AdView;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

//****************************************
// Main Menu class
//***************************************
public class QuestionType extends MainMenuActivity implements View.OnClickListener{

	/** The view to show the ad. */
	private AdView adView;
	
	//Main Menu Buttons
	Button categoryZeroButton;
	Button categoryOneButton;
	Button categoryTwoButton;
		
	//Typeface variable to store custom fonts
	Typeface bodyTypeface;
	Typeface mangalTypeface;

	//Bundle and Intent to start Category List Activity
	Bundle listExtras;
	Intent listIntent;
	//************************************
	
	//ImageButtons
	ImageButton shareButton;
	ImageButton menuButton;
	ImageButton aboutButton;
	//***********************************
	
	//Function to fill the complete vertical screen from top to bottom
	public void fitToScreenHeight(){

		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		int screenHeight=outMetrics.heightPixels;

		// If the platform has no status_bar_height dimen, getIdentifier returns 0 and the layout
		// takes the full display height.
		int statusBarHeight = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(resourceId);
		}
		
		// tabs1Layout has to be in the current content view, so this may only run after
		// setContentView.
		LinearLayout screenLayout=(LinearLayout)this.findViewById(R.id.tabs1Layout);
		ViewGroup.LayoutParams screenHeightParams=screenLayout.getLayoutParams();
		screenHeightParams.height=screenHeight-statusBarHeight;
		screenLayout.setLayoutParams(screenHeightParams);
	}
	//********************************************************************************
	
	@Override
	public void onClick(View view){
		
		Intent myIntent;
		
		//Decide which button was clicked and trigger its action
		switch(view.getId()){
		//Start appropriate activity if user clicks buttons
		//Question 1 Button
		case R.id.questionOne:listExtras.putInt("CategoryType", 1);
		// listExtras is shared by all three category buttons. putInt overwrites the previous
		// CategoryType, and the intent keeps clearCache and FLAG_ACTIVITY_CLEAR_TOP from onCreate.
		listIntent.putExtras(listExtras);
		myIntent=listIntent;
		break;
		//Question 2 Button
		case R.id.questionTwo:listExtras.putInt("CategoryType", 2);
		listIntent.putExtras(listExtras);
		myIntent=listIntent;
		break;
		//Question 3 Button
		case R.id.questionThree:listExtras.putInt("CategoryType", 0);
		listIntent.putExtras(listExtras);
		myIntent=listIntent;
		break;
		//Share Button
		case R.id.shareButton:Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND); 
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Hindi GK App Free!!!");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "General Knowledge (Samanya Gyan) in Hindi with many topics and thousands of questions. Download Now Free!!! https://play.google.com/store/apps/details?id=com.nornedor.HindiGK"); 
		myIntent=Intent.createChooser(shareIntent, "Share via");
		break;
		//About Button
		case R.id.aboutButton:myIntent= new Intent("com.nornedor.HindiGK.ABOUTAPP");
		break;
		//Menu
		case R.id.menuButton:invalidateOptionsMenu();
		//Opening Menu
		openOptionsMenu();
		return;
		// Every path that reaches startActivity assigns myIntent, and all other paths return. That
		// is what lets myIntent stay uninitialised at its declaration.
		default:return;
		}
		startActivity(myIntent);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.questiontype);
		// Create the adView.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");

		// Lookup the LinearLayout that holds the banner.
		LinearLayout layout = (LinearLayout)findViewById(R.id.bannner);

		// Add the adView to it.
		layout.addView(adView);

		// Initiate a general request.
		AdRequestInfo adRequest = new AdRequestInfo.AdRequestBuilder().build();
		
		// Load the adView with the ad request.
		adView.loadAd(adRequest);

		//Custom font object
		mangalTypeface=Typeface.createFromAsset(getAssets(),"MANGAL.TTF");
		
		//Allocate and initialize custom font object
		bodyTypeface=Typeface.createFromAsset(getAssets(),"MANGAL.TTF");
		
		//Grab the three main menu buttons
		categoryZeroButton=(Button)findViewById(R.id.questionThree);
		// These button-to-id pairings must stay in step with the CategoryType values sent in
		// onClick.
		categoryOneButton=(Button)findViewById(R.id.questionOne);
		categoryTwoButton=(Button)findViewById(R.id.questionTwo);
		
		//Connect the buttons to the on click listener
		categoryZeroButton.setOnClickListener(this);
		categoryOneButton.setOnClickListener(this);
		categoryTwoButton.setOnClickListener(this);
		
		//Set custom font for the menu buttons
		categoryZeroButton.setTypeface(mangalTypeface);
		categoryOneButton.setTypeface(mangalTypeface);
		categoryTwoButton.setTypeface(mangalTypeface);
		
		//set alternate background color for button
		categoryZeroButton.setBackgroundResource(R.drawable.button);
		categoryOneButton.setBackgroundResource(R.drawable.buttonalt);
		categoryTwoButton.setBackgroundResource(R.drawable.button);
		
		//Initialize menu buttons
		shareButton=(ImageButton)findViewById(R.id.shareButton);
		menuButton=(ImageButton)findViewById(R.id.menuButton);
		aboutButton=(ImageButton)findViewById(R.id.aboutButton);
		
		//Setting actions for button click
		shareButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		
		//Initialize Category List activity
		listIntent=new Intent(this,CategoryList.class);
		
		//Initialize Bundle
		listExtras=new Bundle();
		
		//Notify list activity to clear the cache
		listIntent.putExtra("clearCache", true);
		
		//Clear the activities above the list activity
		listIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		// Runs last, after setContentView has attached tabs1Layout.
		fitToScreenHeight();
	}

	/** Called when leaving the activity */
	@Override
	public void onDestroy() {
		// The ad view is destroyed before super.onDestroy and paused before super.onPause, but
		// resumed only after super.onResume.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	/** Called when pausing the activity */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
}
//******************************************************
