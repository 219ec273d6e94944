/*
 * Shows the user's saved list of questions from the BGEBookmarks database, with one button for
 * each row of the bookmarks table, and opens ShowQuestion for the tapped entry. On creation it
 * also reads four small text files that hold a last saved position; the string "0" in
 * chapterNumber stands for "nothing saved" and gates the resume button. onCreate must find the
 * container views and create resumeIntent and resumeBundle before loadBookmarks runs, because
 * loadBookmarks and the button listeners use them. loadBookmarks runs again on every resume, so
 * the list reflects bookmarks added elsewhere.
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
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class JumptoBookmark extends BaseActivity implements OnClickListener
{	    		
	SQLiteDatabase myDataBase;
	
	Button resumeButton;	
	TextView chapterNameView,taggedView,shlokaNameView,chapterNumView;			
	String chapterNumber,chapterName,shlokaNumber,shlokaName;	  
	/**
	 * Names of the private app files that readBookmarkFiles opens with openFileInput, one value
	 * per file.
	 */
	String chapterNumberFile = "chapternumber";  
    String chapterTitleFile = "chaptertitle";  
    String shlokaNumFile = "shlokanum";
    String shlokaNameFile = "shlokaname";
	FileInputStream chapterNumStream = null,chapterNameStream=null,shlokaNumStream=null,shlokaNameStream=null;
	StringBuffer readBuffer;	
	byte[] readChunk;	
	Intent resumeIntent;
	Bundle resumeBundle;
	Typeface bodyTypeface,titleTypeface;
	ImageButton shareButton,menuButton,aboutButton;
	private AdView adView;	
	
	LinearLayout buttonContainer;
	ScrollView listScroll;
	
	/**
	 * currentIndex is the loop cursor in createBookmarkButtons; bookmarkCount is the row count of
	 * the last query.
	 */
	int currentIndex=0,bookmarkCount;	
	
	String[] chapterNames = null,shlokaNames = null;
	/**
	 * Parallel arrays filled by loadBookmarks, all indexed by the bookmark's 0-based position in
	 * the sorted query result.
	 */
	int[] categoryIds = null,questionNumbers = null;
	
	@SuppressWarnings({ "deprecation", "unused" })
	private void createBookmarkButtons() 
	{		
		// Starts at the first bookmark, with a dark first row, so rows alternate dark, light,
		// dark.
		currentIndex=0;boolean darkRow = true;
		while (currentIndex < bookmarkCount ) 
		{		    
			Button btnTag = new Button(this);
			btnTag.setText(chapterNames[currentIndex]);			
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
			btnTag.setTextAppearance(this, R.style.ButtonStyle);	
			btnTag.setGravity(Gravity.CENTER_VERTICAL);
			// The id is the 0-based index into the parallel arrays. The click listener reads the
			// arrays only when clicked, so it sees whatever loadBookmarks stored last.
			btnTag.setId(currentIndex);
			btnTag.setTypeface(bodyTypeface);
			btnTag.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) 
				{
					final int id = v.getId();					
					resumeBundle.putInt("CategoryID",categoryIds[id]);
					resumeBundle.putInt("QuestionNumber",questionNumbers[id]);
					// FromFav is set to 1 on this path only; the resume button path puts chapter
					// and shloka keys instead.
					resumeBundle.putInt("FromFav", 1);
					resumeIntent.putExtras(resumeBundle);					
					startActivity(resumeIntent);					
				}
			});					
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 2, 0, 0);
			btnTag.setPadding(10, 8, 5, 8);
			btnTag.setLayoutParams(lp);
			buttonContainer.addView(btnTag);
			// Keeps the scroll view at the top while the buttons are being added.
			listScroll.scrollTo(0, 0);
			currentIndex++;
		}
	}
	
	private void openBookmarkDatabase() 
	{
		myDataBase = openOrCreateDatabase("BGEBookmarks", MODE_PRIVATE, null);	
	}
	
	private void readBookmarkFiles()
	{
		// All four files must open for any value to be read; if one is missing, the catch below
		// resets all four values.
		try 
	    {   
	    	chapterNumStream = openFileInput(chapterNumberFile);  
	    	chapterNameStream = openFileInput(chapterTitleFile);
	    	shlokaNumStream = openFileInput(shlokaNumFile);  
	    	shlokaNameStream = openFileInput(shlokaNameFile);
	    } 
	    catch(FileNotFoundException e)
	    {  
	        e.printStackTrace();  
	        // not written yet: nothing saved, as on the first run
	        chapterNumber = chapterName = shlokaNumber = shlokaName = "0";
	        return;
	    }  
	    
	    readBuffer = new StringBuffer("");  
	    readChunk = new byte[1024];   
	    
	    try 
	    {
			// Reads in 1024-byte chunks and decodes each chunk with the platform charset; trim
			// then strips the surrounding whitespace. For example, a file holding "12" and a
			// newline yields "12".
			while (chapterNumStream.read(readChunk) != -1) 
			{  
				readBuffer.append(new String(readChunk));  
			}
		} 
	    catch (IOException e) 
	    {	
			e.printStackTrace();
		}  
	    
		chapterNumber = readBuffer.toString().trim();  	
		
	    readBuffer = new StringBuffer("");  
	    readChunk = new byte[1024];   
	    
	    try 
	    {
			while(chapterNameStream.read(readChunk) != -1) 
			{  
				readBuffer.append(new String(readChunk));  
			}
		} 
	    catch (IOException e) 
	    {	
			e.printStackTrace();
		}  
	    
		chapterName = readBuffer.toString().trim();  	
		
		readBuffer = new StringBuffer("");  
	    readChunk = new byte[1024];   
	    
	    try 
	    {
			while(shlokaNumStream.read(readChunk) != -1) 
			{  
				readBuffer.append(new String(readChunk));  
			}
		} 
	    catch (IOException e) 
	    {	
			e.printStackTrace();
		}  
	    
		shlokaNumber = readBuffer.toString().trim();  	
		
		readBuffer = new StringBuffer("");  
	    readChunk = new byte[1024];   
	    
	    try 
	    {
			while(shlokaNameStream.read(readChunk) != -1) 
			{  
				readBuffer.append(new String(readChunk));  
			}
		} 
	    catch (IOException e) 
	    {	
			e.printStackTrace();
		}  
	    
		shlokaName = readBuffer.toString().trim();  			
	}
	
	@SuppressWarnings("unused")
	private void showBookmarkDetails() 
	{
		// Shows the saved position only when a chapter was read. loadBookmarks, which runs later
		// in onCreate, hides chapterNameView and resumeButton again in both of its branches.
		if (!chapterNumber.equals("0")) 
		{
			chapterNameView.setVisibility(View.VISIBLE);
			resumeButton.setVisibility(View.VISIBLE);
			shlokaNameView.setText(shlokaName);
			chapterNameView.setText(chapterName);
			chapterNumView.setText("Chapter "+(chapterNumber));
		}
	}
	
	private void loadBookmarks() 
	{		    
		// Casts both columns to decimal so that numeric text sorts by value. For example, chapter
		// "9" comes before "10".
		Cursor cursor = myDataBase.rawQuery("SELECT * FROM bookmarks ORDER BY CAST(chapnum as decimal) ASC, CAST(shlokanum as decimal) ASC",null);				
		bookmarkCount = cursor.getCount();
		// Clears the old buttons first; without this, each resume would add a second copy of the
		// list.
		buttonContainer.removeAllViews();
		// When there are no rows, the two text views are reused to show the empty-list message.
		if (bookmarkCount == 0) 
		{
			chapterNameView.setVisibility(View.GONE);
			resumeButton.setVisibility(View.GONE);
			shlokaNameView.setVisibility(View.VISIBLE);
			chapterNumView.setVisibility(View.VISIBLE);
			shlokaNameView.setText("You have not added any item to your list yet.");	
			chapterNumView.setText("Please add item by pressing star icon on the Question/Answer Page.");
		}			
		else
		{	
			chapterNameView.setVisibility(View.GONE);
			resumeButton.setVisibility(View.GONE);
			shlokaNameView.setVisibility(View.GONE);	
			chapterNumView.setVisibility(View.GONE);
			
			StringBuffer strBuf = new StringBuffer();
			int index=0;					
			chapterNames = new String[bookmarkCount];
			shlokaNames = new String[bookmarkCount];
			categoryIds = new int[bookmarkCount];
			questionNumbers = new int[bookmarkCount];			

			while (cursor.moveToNext()) 
			{					
				// Column 0 and column 1 must hold integer text, or parseInt throws here. Column 2
				// becomes the button label.
				categoryIds[index] = Integer.parseInt(cursor.getString(0));
				chapterNames[index] = cursor.getString(2);				
				questionNumbers[index] = Integer.parseInt(cursor.getString(1));
				shlokaNames[index] = cursor.getString(3);
				
				strBuf.append("Chapter Num: "+cursor.getString(0)+"\n");
				strBuf.append("Chapter Name: "+cursor.getString(2)+"\n");
				strBuf.append("Shloka Num: "+cursor.getString(1)+"\n");
				strBuf.append("Shloka Name: "+cursor.getString(3)+"\n\n");
				index++;
			}		
			
			// Runs only after the arrays are filled, because it sizes its loop from bookmarkCount
			// and labels each button from chapterNames.
			createBookmarkButtons();
		}	
	}
	
	public void adjustLayoutHeight() 
	{
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		int statusBarHeight=0;
		int statusbarid = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if(statusbarid > 0)
			statusBarHeight = getResources().getDimensionPixelSize(statusbarid);				
		LinearLayout myLayout = (LinearLayout)findViewById(R.id.rootDisplay);
		// Fits the root layout to the display height minus the status bar height, or to the full
		// height when no such resource exists.
		int requiredHeight = screenHeight - statusBarHeight;
		LayoutParams layoutParams = myLayout.getLayoutParams();
		layoutParams.height = requiredHeight;
		myLayout.setLayoutParams(layoutParams);
	}
		
	@Override 
	protected void onCreate(Bundle savedinstancestate) 
	{
		super.onCreate(savedinstancestate);		
		setContentView(R.layout.activity_bookmark);		
		
		resumeButton =(Button)findViewById(R.id.resumebutton);		
		chapterNameView = (TextView) findViewById(R.id.chaptername); 
		taggedView = (TextView) findViewById(R.id.taggedtext); 
		shlokaNameView = (TextView) findViewById(R.id.textView6); 
		chapterNumView = (TextView) findViewById(R.id.chapternum);		
		bodyTypeface = Typeface.createFromAsset(getAssets(),"MANGAL.TTF");
		titleTypeface = Typeface.createFromAsset(getAssets(),"MANGAL.TTF");
		chapterNameView.setTypeface(titleTypeface);
		taggedView.setTypeface(bodyTypeface);
		shlokaNameView.setTypeface(bodyTypeface);
		chapterNumView.setTypeface(bodyTypeface);
		resumeButton.setTypeface(bodyTypeface);
		
		// The saved position is read before the views are shown, because showBookmarkDetails uses
		// the loaded strings.
		readBookmarkFiles();			
		showBookmarkDetails();		
		
		resumeButton.setOnClickListener(this);

        adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    LinearLayout adContainer = (LinearLayout) findViewById(R.id.adcontainer);
	    adContainer.addView(adView);
	    AdRequestInfo adRequest = new AdRequestInfo.AdRequestBuilder().build();
	    adView.loadAd(adRequest);	
	    
	    shareButton = (ImageButton) findViewById(R.id.button3);
		menuButton = (ImageButton) findViewById(R.id.button2);
		aboutButton = (ImageButton) findViewById(R.id.button1);
		shareButton.setOnClickListener(this);		
		menuButton.setOnClickListener(this);		
		aboutButton.setOnClickListener(this);	
		
		// resumeIntent and resumeBundle are shared by the resume button and every bookmark button;
		// each click writes its keys into the same bundle before starting.
		resumeIntent = new Intent(this, ShowQuestion.class);
		resumeBundle = new Bundle();
		buttonContainer = (LinearLayout) findViewById(R.id.buttoncontainer); 
		listScroll = (ScrollView) findViewById(R.id.scrollView2);
		
		// The database must be open before loadBookmarks queries it.
		openBookmarkDatabase();
		loadBookmarks();
		adjustLayoutHeight();		
	}
  	
	@Override
	public void onClick(View view) 
	{		
		switch (view.getId()) 
		{
			case R.id.button3: 
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, "Download Hindi GK App Free!!!");
				intent.putExtra(Intent.EXTRA_TEXT, "General Knowledge (Samanya Gyan) in Hindi with many topics and thousands "
						+ "of questions. Download Now Free!!! https://play.google.com/store/apps/details?id=com.nornedor.HindiGK");
				startActivity(Intent.createChooser(intent, "Share via"));					
				break;

			case R.id.button1: 
				intent = new Intent("com.nornedor.HindiGK.ABOUTAPP");
				startActivity(intent);						
				break;

			case R.id.button2: 	
				//Try to invalidate the options menu and then show.
				invalidateOptionsMenu();
				openOptionsMenu();
				break;			
			case R.id.resumebutton: 
				// "0" means the position files were missing; in that case a toast is shown instead
				// of starting ShowQuestion.
				if (chapterNumber.equals("0")) 
				{
					Toast.makeText(this, "You have not added any item to your list yet. \nPlease add item by pressing star icon on the Question/Answer Page.",
							Toast.LENGTH_SHORT).show();
				}
				else
				{
					// Both numbers come from trimmed file text and must parse as integers.
					resumeBundle.putInt("ChapterNumber", Integer.parseInt(chapterNumber));
					resumeBundle.putString("ChapterName", chapterName);
					resumeBundle.putInt("ShlokaNumber", Integer.parseInt(shlokaNumber));
					resumeBundle.putString("ShlokaName", shlokaName);
					resumeIntent.putExtras(resumeBundle);		
					startActivity(resumeIntent);		
				}				
				break;
			default:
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
	protected void onResume() 
	{
		super.onResume();
		if (adView != null) 
	    {
	      adView.resume();
	    }	    
			// Reloads the list each time the screen comes back, so bookmarks added on the question
			// page appear. On the first start this repeats the load done in onCreate.
			loadBookmarks();		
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
