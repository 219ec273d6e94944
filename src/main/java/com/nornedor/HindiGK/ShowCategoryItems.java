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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

////////////////////////////////////////////////////////////////////
//Activity to display the questions of a category page by page
////////////////////////////////////////////////////////////////////
public class ShowCategoryItems extends BaseActivity implements View.OnClickListener  {

	/** The view to show the ad. */
	private AdView adView;
	
	//Database object to hold question database
	SQLiteDatabase questionDatabase;
	//Cursor to hold query results
	Cursor questionCursor;
	
	/**
	 * Read from the "CategoryNumber" extra and used as que_category_id in the query.
	 */
	int categoryId;
	int categoryType;
	//Typeface variable to store custom fonts
	Typeface mangalTypeface;
	Typeface headingTypeface;
	
	//TextView to display page number
	TextView pageLabel;
	//Bundle to hold data between activities
	Intent questionIntent;
	Bundle questionExtras;
	Bundle incomingExtras;
	
	//Linear Layout to be dynamically loaded with questions
	LinearLayout listContainer;
	ImageButton previousButton;
	ImageButton menuButton;
	ImageButton nextButton;

	ScrollView listScroll;
	
	//Keep track of the page number and page size currently displayed
	int pageNumber=1;
	int pageSize=25;
	int totalItemCount;
	int questionCount;
	int pageStart=0;
	int pageEnd;
	int pageCount;
	//*****************************************************************************
	
	//********************************************************************************
	//Function to query the questions of the category and count them
	//********************************************************************************
	private void queryQuestionCount(){
		
		//The SQL Query to be performed on the database
		String questionQuery="SELECT * FROM questions where que_category_id='"+categoryId+"'";

		//execute the query, results stored in cursor
		questionCursor=questionDatabase.rawQuery(questionQuery,null);
		
		// The cursor is kept open and read page by page by the render methods.
		questionCount=questionCursor.getCount();	
	}
	//********************************************************************************
	//********************************************************************************
	
	//********************************************************************************
	//Function to get the next page
	//********************************************************************************
	private void goToNextPage(){
		
		//Check if it is the last page
		if(pageNumber>=pageCount){
			pageNumber=pageCount;
		}
		else{
			// renderCategoryPage continues with moveToNext from wherever the cursor stopped. Going
			// forward therefore relies on the cursor sitting on the last row of the page just
			// shown.
			pageStart=pageEnd;
			pageNumber++;
			pageEnd=pageStart+pageSize;
			
			//check if at last page
			if(pageEnd>questionCount)
				pageEnd=questionCount;
			
			renderCategoryPage();
			
		}
	}
	//********************************************************************************
	//********************************************************************************
	
	//********************************************************************************
	//Function to get previous page
	//********************************************************************************
	private void goToPreviousPage(){
		
		if(pageNumber<1) pageNumber=1;
		else{
			// Going back from rows 50-59 gives pageEnd 50 and pageStart 25. renderPage then
			// repositions the cursor explicitly, because it cannot simply continue.
			pageEnd=pageStart;
			pageNumber--;
			pageStart=pageEnd-pageSize;
			
			//if at first page
			if(pageStart<0) pageStart=0;
			renderPage();
		}
	}
	//********************************************************************************
	//********************************************************************************
	
	//******************************************************************************
	//Function to initialize and connect to all variables 
	//******************************************************************************
	private void initializeViews(){
		
		//Custom font object
		mangalTypeface=Typeface.createFromAsset(getAssets(),"MANGAL.TTF");
		
		//Custom font object
		headingTypeface=Typeface.createFromAsset(getAssets(),"MANGAL.TTF");
		
		// questionCount must already be set, so queryQuestionCount has to run before this method.
		totalItemCount=questionCount;
		
		pageLabel=(TextView)findViewById(R.id.pageSection);
		 
		pageLabel.setTypeface(headingTypeface);
		
		//get total number of pages to be displayed including a full as well as partially filled page
		pageCount=(int)Math.ceil((double)totalItemCount/pageSize);
		
		listContainer=(LinearLayout)findViewById(R.id.buttonContainer);
		
		previousButton=(ImageButton)findViewById(R.id.prevPageButton);
		menuButton=(ImageButton)findViewById(R.id.menuButton);
		nextButton=(ImageButton)findViewById(R.id.nextPageButton);
		
		previousButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
		questionIntent=new Intent(this,ShowQuestion.class);
		questionExtras=new Bundle();
		
		//Notify details activity to clear cache
		questionIntent.putExtra("clearCache", true);
		
		//Clear the activities above the details activity
		questionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		//give the category id to the questions extras
		questionExtras.putInt("CategoryID", categoryId);
		
		//Not loading from bookmarks
		questionExtras.putInt("FromFav", 0);
		
		//Initialize start and end points for question list
		pageStart=0;
		// The first page is clamped to the row count, so 10 questions give pageEnd 10.
		pageEnd=pageSize;	
		
		//check if at last page
		if(pageEnd>questionCount)
			pageEnd=questionCount;
		
		// The first page is drawn straight from the fresh cursor, which starts before the first
		// row.
		renderCategoryPage();
		
	}
	//**********************************************************************************
	
	//***********************************************************
	//FUNCTION TO OPEN DATABASE
	//***********************************************************
	private void openQuestionDatabase(){	
		questionDatabase=this.openOrCreateDatabase("database.db",MODE_PRIVATE,null);

	}
	//***************************************************************
	
	//***************************************************************
	//Function renders a specified page of question list on the screen
	//***************************************************************
	private void renderPage(){
		
		//Button to be allocated
		Button questionButton;
		
		//delete everything from inner list container
		if(listContainer.getChildCount()>0)
			listContainer.removeAllViews();

		//populate and show page number
		pageLabel.setText("पृष्ठ "+" "+pageNumber+" / "+pageCount);
		pageLabel.setTypeface(mangalTypeface);
		
		boolean isEven=true;
		
		//position just before the first record of the page
		int cursorPosition=(pageNumber*pageSize)-pageSize-1;
		
		questionCursor.moveToPosition(cursorPosition);
		
		//populate all button in database
		for(int i=pageStart;i<pageEnd;i++)
		{
			
			questionButton=new Button(this);
			
			//move to the next record in cursor
			questionCursor.moveToNext();
			
			//populate the contents of the button
			questionButton.setText(questionCursor.getString(2)+"");
			
			questionButton.setGravity(Gravity.CENTER_VERTICAL);
			questionButton.setTextAppearance(this,R.style.MenuText); 
			// Column 1 must parse as an int. It becomes the view id, which the listener sends on
			// as QuestionNumber.
			questionButton.setId(Integer.parseInt(questionCursor.getString(1)));
			 questionButton.setTypeface(mangalTypeface);
			 
			if(isEven){
				isEven=false;
				questionButton.setBackgroundResource(R.drawable.button);
			}
			else{
				isEven=true;
				questionButton.setBackgroundResource(R.drawable.buttonalt);
			}
			
			//Set up the listener for question buttons
			questionButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view){
					int id=view.getId();
					
					// questionExtras is shared across all buttons. CategoryID and FromFav are set
					// once in initializeViews, while QuestionNumber and CategoryType are
					// overwritten on each click.
					questionExtras.putInt("QuestionNumber", id);
					questionExtras.putInt("CategoryType", categoryType);
					questionIntent.putExtras(questionExtras);
					startActivity(questionIntent);
								
				}
			});
			
			//add the layout to the button
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0,2,0,0);
			questionButton.setPadding(10,8,5,8);
			questionButton.setLayoutParams(layoutParams);
			listContainer.addView(questionButton);
		}
		listScroll.scrollTo(0,0);
		updatePageButtons();	
	}
	//******************************************************************************
	//******************************************************************************
	
	//DISPLAY PAGE OF THE CATEGORY
		private void renderCategoryPage(){
			
			//Button to be allocated
			Button questionButton;
			
			//delete everything from inner list container
			if(listContainer.getChildCount()>0)
				listContainer.removeAllViews();

			//populate and show page number
			pageLabel.setText("पृष्ठ "+" "+pageNumber+" / "+pageCount);
			pageLabel.setTypeface(mangalTypeface);
			
			boolean isEven=true;
						
			//populate all button in database
			for(int i=pageStart;i<pageEnd;i++)
			{
				
				questionButton=new Button(this);
				
				//move to the next record in cursor
				questionCursor.moveToNext();
				
				//populate the contents of the button
				questionButton.setText(questionCursor.getString(2)+"");
				
				questionButton.setGravity(Gravity.CENTER_VERTICAL);
				questionButton.setTextAppearance(this,R.style.MenuText); 
				questionButton.setId(Integer.parseInt(questionCursor.getString(1)));
				 questionButton.setTypeface(mangalTypeface);
				 
				if(isEven){
					isEven=false;
					questionButton.setBackgroundResource(R.drawable.button);
				}
				else{
					isEven=true;
					questionButton.setBackgroundResource(R.drawable.buttonalt);
				}
				
				//Set up the listener for question buttons
				questionButton.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View view){
						int id=view.getId();
						
						questionExtras.putInt("QuestionNumber", id);
						questionExtras.putInt("CategoryType", categoryType);
						questionIntent.putExtras(questionExtras);
						startActivity(questionIntent);
									
					}
				});
				
				//add the layout to the button
				LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(0,2,0,0);
				questionButton.setPadding(10,8,5,8);
				questionButton.setLayoutParams(layoutParams);
				listContainer.addView(questionButton);
			}
			listScroll.scrollTo(0,0);
			updatePageButtons();	
		}
	//******************************************************************************
	
	//******************************************************************************
	//Function to enable or disable the page navigation buttons at the appropriate places
	//******************************************************************************
	private void updatePageButtons(){
		
		//when at first page
		if(pageNumber==1){
			previousButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}
		//when at last page
		else if(pageNumber==pageCount){
			nextButton.setVisibility(View.INVISIBLE);
			previousButton.setVisibility(View.VISIBLE);
		}
		
		//when between pages
		else{
			previousButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}
		
		//when only one page
		if(pageNumber==1 && pageNumber==pageCount){
			previousButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(View.INVISIBLE);
		}
	}
	//******************************************************************************
	//******************************************************************************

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

//******************************************************************************
//****************
	
	
	//Implement on click listener of the view
		@Override
		public void onClick(View view){
			
			//Decide which button was clicked and trigger its action
			switch(view.getId()){
			
			case R.id.prevPageButton:goToPreviousPage();
			break;
			
			case R.id.nextPageButton:goToNextPage();
			break;
			
			//Menu
			case R.id.menuButton:invalidateOptionsMenu();
			//Opening Menu
			openOptionsMenu();
			break;		
			}	
		}
		//*****************************************************************************

		//*****************************************************************************
		//Activity actions if application was restarted/ recreated
		//*****************************************************************************
		@SuppressWarnings("deprecation")
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.showquestions);
			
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
			
			//Retrieve the bundle that was passed to this activity
			incomingExtras=getIntent().getExtras();
			
			//Retrieve the stored values of the category details passed to this activity
			categoryId=incomingExtras.getInt("CategoryNumber");
			categoryType=incomingExtras.getInt("CategoryType");

			//initialize scroll view
			listScroll=(ScrollView)findViewById(R.id.listScroll);
			//********************************************
			//Function to open and connect to database
			openQuestionDatabase();
			//********************************************
			
			queryQuestionCount();
			
			//********************************************
			//Initialize the views and show the first page
			initializeViews();
			//********************************************
			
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
//*****************************************************************************
