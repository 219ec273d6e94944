/*
 * Builds a list screen of categories from the local SQLite file database.db, with one button for
 * each row of the category table. Tapping a category button opens ShowCategoryItems and passes
 * that button's id and the CategoryType this activity was started with. onCreate first adds a
 * banner ad, then opens the database, counts the rows and builds the buttons, in that order,
 * because setupViews reads both the count and the open cursor. The menu and about image buttons
 * are routed through the shared onClick, and the ad view follows the activity's pause, resume and
 * destroy calls.
 */
package com.nornedor.HindiGK;

import app.core.BaseActivity;

import app.ads.AdRequestInfo;
import com.google.android.gms.ads.AdSize;
import app.ads.AdView;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CategoryList extends BaseActivity implements OnClickListener 
{		
	SQLiteDatabase database;
	int categoryType;
	Intent showItemsIntent;
	Bundle extrasBundle;
	Bundle intentExtras;
	Cursor categoryCursor;
	LinearLayout buttonContainer;
	TextView headerView;
	ImageButton menuButton,aboutButton;
	Typeface bodyTypeface,titleTypeface;
	int buttonCount,categoryCount;
	private AdView adView;
	
	int categoryIds[],categoryOrders[];
	
	/**
	 * Keeps the cursor open in categoryCursor so that setupViews can walk the same result set; the
	 * count sets how many buttons are made.
	 */
	private void loadCategoryCount() 
	{
		categoryCursor = database.rawQuery("SELECT * FROM category",null);
		categoryCount = categoryCursor.getCount();
	}
	
	private void setupViews() 
	{					
		bodyTypeface = Typeface.createFromAsset(getAssets(),"MANGAL.TTF");
		titleTypeface = Typeface.createFromAsset(getAssets(),"MANGAL.TTF");
		// With zero rows the loop below never runs and the container stays empty.
		buttonCount = categoryCount;

		headerView = (TextView) findViewById(R.id.textView2);
		headerView.setTypeface(titleTypeface);
		buttonContainer = (LinearLayout) findViewById(R.id.buttoncontainer);
		showItemsIntent = new Intent(CategoryList.this, ShowCategoryItems.class);
		extrasBundle = new Bundle();	
		// One intent and one bundle are shared by every button; each click overwrites
		// CategoryNumber and CategoryType before starting the activity, so the last tap's values
		// are the ones sent.
		showItemsIntent.putExtra("clearCache", true);
		showItemsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		boolean darkRow = true;		
		categoryIds = new int[buttonCount];
		categoryOrders = new int[buttonCount];
		
		// Starts at 1 so that each button id is the row's 1-based position in the cursor, which is
		// what CategoryNumber receives. For example, three rows give ids 1, 2 and 3.
		for (int i = 1; i <= buttonCount; i++) 
		{
			Button btnTag = new Button(this);	
			// Moves the cursor one row per button, in step with i; the button label is column 1
			// with two leading spaces.
			categoryCursor.moveToNext();
			btnTag.setText("  "+categoryCursor.getString(1));
			btnTag.setGravity(Gravity.CENTER_VERTICAL);
			btnTag.setTextAppearance(this, R.style.ButtonStyle);
			btnTag.setId(i);	
			btnTag.setTypeface(bodyTypeface);			
			btnTag.setSingleLine(true);
			btnTag.setEllipsize(TruncateAt.END);
			
			// Alternates backgrounds starting with dark, so three rows come out dark, light, dark.
			if (darkRow) 
			{				
				btnTag.setBackgroundResource(R.drawable.row_style_dark);
				darkRow = false;
			}
			else
			{
				btnTag.setBackgroundResource(R.drawable.row_style_light);
				darkRow = true;				
			}		
			
			btnTag.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) 
				{
					final int id = v.getId();
					extrasBundle.putInt("CategoryNumber", id);
					extrasBundle.putInt("CategoryType", categoryType);
					showItemsIntent.putExtras(extrasBundle);														
					CategoryList.this.startActivity(showItemsIntent);							
				}
			});			
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 2, 0, 0);
			btnTag.setPadding(10, 8, 5, 8);
			btnTag.setLayoutParams(lp);
			buttonContainer.addView(btnTag);
		}	
		
		menuButton = (ImageButton) findViewById(R.id.button2);
		aboutButton = (ImageButton) findViewById(R.id.button1);
		menuButton.setOnClickListener(this);		
		aboutButton.setOnClickListener(this);	
	}
		
	private void openDatabase() 
	{
		database = openOrCreateDatabase("database.db", MODE_PRIVATE, null);	
	}
	
	public void adjustLayoutHeight() 
	{
		DisplayMetrics metrics = new DisplayMetrics();
		// Sets the root layout's height to the full display height minus the status bar. For
		// example, a height of 1920 px with a 63 px status bar gives 1857 px. If the platform has
		// no status_bar_height resource, the full height is used.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		int statusBarHeight=0;
		int statusbarid = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if(statusbarid > 0)
			statusBarHeight = getResources().getDimensionPixelSize(statusbarid);				
		LinearLayout myLayout = (LinearLayout)findViewById(R.id.rootDisplay);
		int requiredHeight = screenHeight - statusBarHeight;
		LayoutParams layoutParams = myLayout.getLayoutParams();
		layoutParams.height = requiredHeight;
		myLayout.setLayoutParams(layoutParams);
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.activity_category_list);	
		intentExtras = getIntent().getExtras();	
		// Needs extras on the starting intent: getExtras returns null without them, and that would
		// fail here. If the key is absent, getInt gives 0.
		categoryType = intentExtras.getInt("CategoryType");

		adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    LinearLayout adContainer = (LinearLayout) findViewById(R.id.adcontainer);
	    adContainer.addView(adView);
	    AdRequestInfo adRequest = new AdRequestInfo.AdRequestBuilder().build();
	    adView.loadAd(adRequest);		    
		
		openDatabase();
		loadCategoryCount();
		setupViews();
		adjustLayoutHeight();		
	}
	
	@Override
	public void onClick(View view) 
	{
		Intent intent;
		switch (view.getId()) 
		{	
			case R.id.button1:
				// Opens the about screen through an implicit action string, so the action must
				// match an intent filter declared for it.
				intent = new Intent("com.nornedor.HindiGK.ABOUTAPP");
				startActivity(intent);
				break;				
			case R.id.button2:
				//Try to invalidate the options menu and then show.
				invalidateOptionsMenu();
				openOptionsMenu();
				break;
			case R.id.button3:
				intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, "Download Hindi GK App Free!!!");
				intent.putExtra(Intent.EXTRA_TEXT, "General Knowledge (Samanya Gyan) in Hindi with many topics and thousands "
						+ "of questions. Download Now Free!!! https://play.google.com/store/apps/details?id=com.example.hindigk");
				startActivity(Intent.createChooser(intent, "Share App via"));									
				break;				
		}			
	}	
	
	@Override
	public void onDestroy() 
	{
	    // Frees the ad before the activity itself is torn down.
	    if (adView != null) 
	    {
	      adView.destroy();
	    }	   
	    super.onDestroy();
	}

	@Override
	public void onPause() 
	{
	    if (adView != null) 
	    {
	      adView.pause();
	    }	    
	    super.onPause();
	}

	@Override
	public void onResume() 
	{
		// Resumes the ad only after the activity has resumed, which is the reverse of the order
		// used in onPause.
		super.onResume();
		if (adView != null) 
	    {
	      adView.resume();
	    }	    
	}
}
