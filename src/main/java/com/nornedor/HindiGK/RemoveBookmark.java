package com.nornedor.HindiGK;

import app.core.BaseActivity;

import app.ads.AdRequestInfo;
import com.google.android.gms.ads.AdSize;
import app.ads.AdView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Lists the bookmarks from the BGEBookmarks database as buttons, and asks for confirmation before
 * removing the one tapped. It also shows the last saved item, read from four private files.
 */
public class RemoveBookmark extends BaseActivity implements View.OnClickListener  {

	/** The view to show the ad. */
	private AdView adView;
	
	//Database variable
	SQLiteDatabase bookmarkDatabase;

	//variables to hold file names
	String chapterNumberFileName="chapternumber";
	String chapterTitleFileName="chaptertitle";
	String shlokaNumberFileName="shlokanum";
	String shlokaNameFileName="shlokaname";

	//file intput stream
	FileInputStream chapterNumberFile=null;
	FileInputStream chapterTitleFile=null;
	FileInputStream shlokaNumberFile=null;
	FileInputStream shlokaNameFile=null;

	//String variables to hold file contents
	String chapterNumber;
	String chapterTitle;
	String shlokaNumber;
	String shlokaName;

	//string buffer object to read contents from files
	StringBuffer textBuffer;

	//array of buffer to hold data
	byte[] readBuffer;

	//Typeface variable to store custom fonts
	Typeface mangalTypeface;
	Typeface headingTypeface;

	//Text View to display the contents of the files
	TextView headerView;
	TextView shlokaNameView;
	TextView chapterTitleView;
	TextView chapterNumberView;
	//*******************************************************************
	Bundle showExtras;
	Intent showIntent;

	ImageButton shareButton;
	ImageButton menuButton;
	ImageButton aboutButton;
	Button showButton;

	//Linear Layout to be dynamically loaded with bookmarks
	LinearLayout bookmarkContainer;
 
	ScrollView listScroll;
	//Variable to hold number of bookmarks
	int itemCount;

	//Array for Chapter details
	String[] chapterNames;
	//Array for Shloka details 
	String[] shlokaNames;

	//array of chapter and shloka numbers
	int[] chapterNumbers;
	int[] shlokaNumbers;


	/**
	 * Field used as the loop index in populateList and reset to 0 on every call.
	 */
	int currentIndex=0;

	//****************************************
	//Function load all bookmarks from database to question button list
	//****************************************
	private void populateList(){

		Button questionButton;

		// Clears the old buttons so that reloading after a removal does not duplicate entries.
		bookmarkContainer.removeAllViews();

		// Backgrounds alternate starting with button: index 0 gets button, index 1 gets buttonalt,
		// index 2 gets button again.
		boolean isEven=true;

		currentIndex=0;

		//populate all button in database
		while (currentIndex<itemCount){

			questionButton=new Button(this);
			questionButton.setText(chapterNames[currentIndex]);

			if(isEven){
				isEven=false;
				questionButton.setBackgroundResource(R.drawable.button);
			}
			else{
				isEven=true;
				questionButton.setBackgroundResource(R.drawable.buttonalt);
			}

			questionButton.setTextAppearance(this,R.style.MenuText); 

			questionButton.setGravity(Gravity.CENTER_VERTICAL);
			//Assigning id
			questionButton.setId(currentIndex);
			questionButton.setTypeface(mangalTypeface);
			questionButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view){
					int id=view.getId();

					confirmRemoveBookmark(id);

				}
			});

			//add the layout to the button
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0,2,0,0);
			questionButton.setPadding(10,8,5,8);
			questionButton.setLayoutParams(layoutParams);
			bookmarkContainer.addView(questionButton);
			listScroll.scrollTo(0,0);
			currentIndex++;
		}
	}
	//***********************************************************
	//***********************************************************
	//FUNCTION TO OPEN DATABASE
	//***********************************************************
	private void openBookmarkDatabase(){
		bookmarkDatabase=this.openOrCreateDatabase("BGEBookmarks",MODE_PRIVATE,null);
	}
	//*************************************************************
	//End of Open Database Function


	private void readBookmarkFiles(){

		//try opening the file
		try{

			// All four files are opened in one try block, so if any one is missing every field
			// falls back to "0".
			chapterNumberFile=this.openFileInput(chapterNumberFileName);
			chapterTitleFile=this.openFileInput(chapterTitleFileName);
			shlokaNumberFile=this.openFileInput(shlokaNumberFileName);
			shlokaNameFile=this.openFileInput(shlokaNameFileName);

		}catch (FileNotFoundException e){
			e.printStackTrace();

			// not written yet: nothing saved, as on the first run
			chapterNumber=chapterTitle=shlokaNumber=shlokaName="0";
			return;
		}

		// Each file gets a fresh zero-filled 1024-byte buffer. For content shorter than that, the
		// unused tail decodes as NUL characters, which trim() removes because it strips every char
		// up to U+0020.
		textBuffer=new StringBuffer("");
		readBuffer=new byte[1024];

		//************************************
		//reading text from chapter number file
		//************************************
		try{
			while(chapterNumberFile.read(readBuffer)!=-1){
				textBuffer.append(new String(readBuffer));
			}

		}catch(IOException e){
			// On a read error, whatever text was appended before the failure is kept.
			e.printStackTrace();

		}

		chapterNumber=textBuffer.toString().trim();
		//****************************************

		textBuffer=new StringBuffer("");
		readBuffer=new byte[1024];

		//chapter title file read

		try{
			while(chapterTitleFile.read(readBuffer)!=-1){
				textBuffer.append(new String(readBuffer));
			}

		}catch(IOException e){
			e.printStackTrace();

		}

		chapterTitle=textBuffer.toString().trim();


		textBuffer=new StringBuffer("");
		readBuffer=new byte[1024];
		//shloka number file read

		try{
			while(shlokaNumberFile.read(readBuffer)!=-1){
				textBuffer.append(new String(readBuffer));
			}

		}catch(IOException e){
			e.printStackTrace();

		}

		shlokaNumber=textBuffer.toString().trim();
		//****************************************

		textBuffer=new StringBuffer("");
		readBuffer=new byte[1024];

		//shloka name file read

		try{
			while(shlokaNameFile.read(readBuffer)!=-1){
				textBuffer.append(new String(readBuffer));
			}

		}catch(IOException e){
			e.printStackTrace();

		}

		shlokaName=textBuffer.toString().trim();

	}

	//Function to show alert dialog before bookmark is removed from Question List
	private void confirmRemoveBookmark(final int index){

		// Cancelable is false, so the dialog closes only through Yes or No. No leaves the
		// bookmarks unchanged.
		new AlertDialog.Builder(this)
		.setMessage("Are you sure you want to remove this item from Favourite list?")
		.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {

				String deleteQuery="";
				Cursor questionCursor;

				// index is the id of the tapped button, and therefore a position in the arrays
				// filled by the latest loadBookmarks.
				questionCursor=bookmarkDatabase.rawQuery("SELECT * FROM bookmarks where chapnum='"+chapterNumbers[index]+"' and shlokanum='"+shlokaNumbers[index]+"'",null);

				//if the bookmark exists in the table, delete it
				if(questionCursor.moveToFirst()){

					deleteQuery ="DELETE FROM bookmarks WHERE chapnum='"+chapterNumbers[index]+"' and shlokanum='"+shlokaNumbers[index]+"'";

					bookmarkDatabase.execSQL(deleteQuery);
					Toast.makeText(getApplicationContext(), "Favourite Item Removed.", Toast.LENGTH_SHORT).show();						
				}

				// Reloading rebuilds the arrays and buttons together, which keeps button ids
				// aligned with the new row order after a removal.
				bookmarkContainer.removeAllViews();
				loadBookmarks();	
			}
		})
		.setNegativeButton("No",null)
		.show();


	}

	//Function to display details of the chapter
	private void showChapterDetails() {

		// With the "0" marker, the default visibility and text from the layout are left as they
		// are.
		if(!chapterNumber.equals("0")){
			chapterTitleView.setVisibility(View.VISIBLE);
			showButton.setVisibility(View.VISIBLE);
			shlokaNameView.setText(shlokaName);
			chapterTitleView.setText(chapterTitle);
			chapterNumberView.setText("Chapter "+chapterNumber);
		}

	}


	//LOAD ALL BOOKMARK ITEMS FROM DATABASE
	private void loadBookmarks() {

		String questionQuery;
		Cursor questionCursor;

		//The SQL Query to be performed on the database
		questionQuery="SELECT * FROM bookmarks ORDER BY CAST(chapnum as decimal) ASC, CAST(shlokanum as decimal) ASC";

		//Query results stored in cursor
		questionCursor=bookmarkDatabase.rawQuery(questionQuery,null);

		//Get the number of items contained in the cursor object
		itemCount=questionCursor.getCount();

		// An empty table shows the two hint texts instead of the list. populateList is not called,
		// so the arrays keep their previous contents.
		if(itemCount==0){
			chapterTitleView.setVisibility(View.GONE);
			showButton.setVisibility(View.GONE);
			shlokaNameView.setVisibility(View.VISIBLE);
			chapterNumberView.setVisibility(View.VISIBLE);
			shlokaNameView.setText("You have not added any item to your list yet.");
			chapterNumberView.setText("Please add item by pressing star icon on the Question/Answer Page.");
		}
		else{

			// With bookmarks present, all four detail views are hidden and only the button list is
			// shown.
			chapterTitleView.setVisibility(View.GONE);
			showButton.setVisibility(View.GONE);
			shlokaNameView.setVisibility(View.GONE);
			chapterNumberView.setVisibility(View.GONE);

			//delete everything from  bookmark container
			bookmarkContainer.removeAllViews();

			//Variable to hold the table contents 
			StringBuffer questionDetails=new StringBuffer();

			//arrays to hold chapter and shloka names
			chapterNames=new String[itemCount];
			shlokaNames=new String[itemCount];

			//arrays to hold chapter and shloka numbers
			chapterNumbers=new int[itemCount];
			shlokaNumbers=new int[itemCount];


			// The arrays are sized to itemCount and filled in cursor order, so index i is the i-th
			// row of the sorted query.
			int i=0;
			//loop through each item in the cursor and store the results
			while(questionCursor.moveToNext()){

				// Columns 0 and 1 hold the chapter and shloka numbers as text. Integer.parseInt
				// throws NumberFormatException if either is not a whole number.
				chapterNumbers[i]=Integer.parseInt(questionCursor.getString(0));
				shlokaNumbers[i]=Integer.parseInt(questionCursor.getString(1));


				// Columns 2 and 3 hold the names. chapterNames supplies the button text in
				// populateList.
				chapterNames[i]=questionCursor.getString(2);
				shlokaNames[i]=questionCursor.getString(3);

				questionDetails.append("Chapter Num: "+questionCursor.getString(0)+"\n");
				questionDetails.append("Chapter Name: "+questionCursor.getString(2)+"\n");
				questionDetails.append("Shloka Num: "+questionCursor.getString(1)+"\n");
				questionDetails.append("Shloka Name: "+questionCursor.getString(3)+"\n\n");

				i++;
			}

			//function call to load records
			populateList();
		}  
	} 
	//*******************************************************************

	//Function to fill the complete vertical screen from top to bottom
	public void fitToScreenHeight(){

		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		int screenHeight=outMetrics.heightPixels;

		int statusBarHeight = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(resourceId);
		}
		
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
		case R.id.nextButton:
			// Nothing saved yet, so the hint is shown and no activity is started.
			if(chapterNumber.equals("0")){
				Toast.makeText(RemoveBookmark.this, "You have not added any item to your list yet. \nPlease add item by pressing star icon on the Question/Answer Page.", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// The file contents were trimmed when read, so these parse as long as the files hold
			// only a whole number.
			showExtras.putInt("ChapterNumber", Integer.parseInt(chapterNumber));
			showExtras.putString("ChapterName", chapterTitle);
			showExtras.putInt("ShlokaNumber", Integer.parseInt(shlokaNumber));
			showExtras.putString("ShlokaName", shlokaName);
			showIntent.putExtras(showExtras);
			myIntent=showIntent;

			break;

		// The menu case returns early, and default returns too, so myIntent is always assigned
		// before startActivity.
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
		default:return;
		}
		startActivity(myIntent);
	}


	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.removebookmark);

		showButton=(Button)findViewById(R.id.nextButton);

		//Allocate and initialize text views
		chapterTitleView=(TextView)findViewById(R.id.chapterTitle);
		headerView=(TextView)findViewById(R.id.headerTxt);
		shlokaNameView=(TextView)findViewById(R.id.shortOverview);
		chapterNumberView=(TextView)findViewById(R.id.chapOn);


		//Custom font object
		mangalTypeface=Typeface.createFromAsset(getAssets(),"MANGAL.TTF");

		//Allocate and initialize custom font object
		headingTypeface=Typeface.createFromAsset(getAssets(),"MANGAL.TTF");

		chapterTitleView.setTypeface(headingTypeface);

		//Setting the typeface for views
		headerView.setTypeface(mangalTypeface);
		shlokaNameView.setTypeface(mangalTypeface);
		chapterNumberView.setTypeface(mangalTypeface);
		showButton.setTypeface(mangalTypeface);

		headerView.setText("Remove Favourite");

		//Function call to read contents from file
		readBookmarkFiles();
		//********************************************

		showChapterDetails();
		showButton.setOnClickListener(this);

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



		//Initialize menu buttons
		shareButton=(ImageButton)findViewById(R.id.shareButton);
		menuButton=(ImageButton)findViewById(R.id.menuButton);
		aboutButton=(ImageButton)findViewById(R.id.aboutButton);

		//Setting actions for button click
		shareButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);


		//*******************************************

		showIntent=new Intent(this,ShowQuestion.class);
		showExtras=new Bundle();

		// bookmarkContainer and listScroll must be found before loadBookmarks, because
		// populateList uses both.
		bookmarkContainer=(LinearLayout)findViewById(R.id.buttonContainer);

		listScroll=(ScrollView)findViewById(R.id.listScroll);

		//Function to open and connect to database
		openBookmarkDatabase();

		loadBookmarks();

		// Called after setContentView, once tabs1Layout exists.
		fitToScreenHeight();

	}

	/** Called when leaving the activity */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/** Called when returning to the activity */
	@Override
	protected void onResume() {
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

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

}

//*******************************************************

//*******************************************************
