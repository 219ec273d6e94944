/*
 * Shows one question at a time, either from a category in the main database or from the saved
 * bookmarks, and lets the user step through them. onCreate reads the start question number,
 * category id, category type and bookmark flag from the intent extras and opens both SQLite
 * databases. It then places one shared question cursor on the requested row, with currentPosition
 * as that row's 1-based index. The prev and next buttons move the cursor by one row and redraw
 * through showCurrentQuestion. categoryType decides whether the answer shows at once, appears on a
 * button press, or is tested with four shuffled option buttons. A banner ad sits in the layout,
 * and a loaded interstitial is shown on every fourth navigation step.
 */
package com.nornedor.HindiGK;

import app.core.BaseActivity;

import app.ads.AdRequestInfo;
import com.google.android.gms.ads.AdSize;
import app.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class ShowQuestion extends BaseActivity implements View.OnClickListener{

	Bundle extras;
	SQLiteDatabase database, bookmarksDatabase;
	Cursor categoryCursor, questionCursor;
	SharedPreferences preferences;

    private AdView bannerAd;
    AdRequestInfo adRequest;
    private InterstitialAd interstitialAd;


    /*
    * Declare Variables
     */
	int initialSlots =1;
	int[] answeredOptions;
	Random random;
	int shuffleIndex;
	String fontColor;
	float fontSize;
	/**
	 * adCounter counts prev/next steps since the last interstitial attempt, and adInterval is its
	 * threshold. currentPosition is the 1-based index of questionCursor's current row, so it must
	 * change in step with every cursor move.
	 */
	int categoryType,adCounter=0,currentPosition=1, adInterval=4;
	/**
	 * totalQuestions is copied from questionCount once the questions are loaded, and it drives the
	 * counter text and the last-position check in updateNavButtons.
	 */
	int totalQuestions, questionCount, categoryCount;
	String questionText, categoryTitle, shareText;
	/**
	 * fromFavourite is 0 for category mode and 1 for bookmark mode. selectedOption holds 1 to 4
	 * for the option just pressed, and correctCount and wrongCount tally the results of
	 * checkAnswer.
	 */
	int questionNumber,categoryId, fromFavourite, selectedOption=0, correctCount=0,wrongCount=0;

	TextView headerText,counterText, chapterTitleView, questionView, answerView, hintView;
	ImageButton shareButton, bookmarkButton, prevButton, nextButton, menuButton;
	Button option1Button, option2Button, option3Button, option4Button, showAnswerButton;
	LinearLayout optionsLayout, buttonsLayout;
	Typeface questionTypeface, infoTypeface;
	ScrollView scrollView;

	String keyChapterNumber ="chapternumber";
	String keyChapterTitle ="chaptertitle";
	String keyShlokaNum ="shlokanum";
	String keyShlokaName ="shlokaname";

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_show_question);
        scrollView = (ScrollView)findViewById(R.id.slokascrollview);

        //***************
        // Initialize banner ad
        //***************
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        //Add banner ad to the layout
        LinearLayout bannerAdLayout = (LinearLayout) findViewById(R.id.ad_view);
        bannerAdLayout.addView(bannerAd);

        // Load the banner ad
        AdRequestInfo bannerAdRequest = new AdRequestInfo.AdRequestBuilder().build();
        bannerAd.loadAd(bannerAdRequest);

        //Create AdRequest for interstitial ad
        adRequest = new AdRequestInfo.AdRequestBuilder().build();

        //Load interstitial ad
        loadInterstitial();

		//******************
		//Get Intent extras
		//******************
        extras = getIntent().getExtras();
		// QuestionNumber is matched against column 1 of the question rows, not used as a row
		// index.
		questionNumber = extras.getInt("QuestionNumber");
		categoryId = extras.getInt("CategoryID");
		categoryType = extras.getInt("CategoryType");
		fromFavourite = extras.getInt("FromFav");

		questionTypeface = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
		infoTypeface = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");

		answeredOptions = new int[initialSlots];

		headerText = (TextView) findViewById(R.id.activity_header_text);
		counterText = (TextView) findViewById(R.id.question_counter);
		chapterTitleView = (TextView) findViewById(R.id.textView_chaptertitle);
        questionView =(TextView) findViewById(R.id.textView_shloka);
		answerView = (TextView) findViewById(R.id.textView_shlokaname); 
		hintView = (TextView) findViewById(R.id.textView_hint);
		
		prevButton = (ImageButton) findViewById(R.id.button_prev);
		nextButton = (ImageButton) findViewById(R.id.button_next);
		menuButton = (ImageButton) findViewById(R.id.button_menu);		
		bookmarkButton = (ImageButton) findViewById(R.id.button_bookmark);
		shareButton = (ImageButton) findViewById(R.id.button_share);
		
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		bookmarkButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

        showAnswerButton = (Button) findViewById(R.id.button_answer);
        option1Button = (Button) findViewById(R.id.button_option1);
        option2Button = (Button) findViewById(R.id.button_option2);
        option3Button = (Button) findViewById(R.id.button_option3);
        option4Button = (Button) findViewById(R.id.button_option4);

        showAnswerButton.setTypeface(questionTypeface);
        option1Button.setTypeface(questionTypeface);
        option2Button.setTypeface(questionTypeface);
        option3Button.setTypeface(questionTypeface);
        option4Button.setTypeface(questionTypeface);

        showAnswerButton.setOnClickListener(this);
		option1Button.setOnClickListener(this);
		option2Button.setOnClickListener(this);
		option3Button.setOnClickListener(this);
		option4Button.setOnClickListener(this);
		
		optionsLayout = (LinearLayout) findViewById(R.id.layout_options);
		buttonsLayout = (LinearLayout) findViewById(R.id.layout_buttons);

		// Both databases must be open before the two loaders query them. loadCategory must run
		// first because, in bookmark mode, loadQuestions overwrites the title it set.
		openMainDatabase();			
		openBookmarksDatabase();
		loadCategory();
		loadQuestions();
		
		// Copied only after loadQuestions, because questionCount is set there.
		totalQuestions = questionCount;		
		setupTexts();

        // When the start row is the first one, the buttons keep their layout visibility; otherwise
        // updateNavButtons sets them from the position.
        if(currentPosition !=1){
            updateNavButtons();
        }

		loadFontSettings();
        applyTypeVisibility();

        // With zero or one question, both buttons are hidden, overriding anything updateNavButtons
        // set.
        if(totalQuestions<=1){
            prevButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        }
        adjustLayoutHeight();

	}

    /**
     * Fixes the main layout height to the display height minus the status bar, for example 1920 -
     * 72 = 1848 px. When the status bar dimension is not found, getIdentifier returns 0 and the
     * full height is used.
     */
    public void adjustLayoutHeight() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;

        // Get status bar height
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout1);
        ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
        params.height = height-statusBarHeight;
        mainLayout.setLayoutParams(params);
    }

	/**
	 * Sets the header and the counter, for example "3 / 20". It applies the Devanagari typeface,
	 * hides the hint and scrolls back to the top.
	 */
	private void setupTexts() {

		headerText.setText("सामान्य ज्ञान");
		headerText.setTypeface(questionTypeface);

		counterText.setText(currentPosition + " / " + totalQuestions);
		counterText.setTypeface(infoTypeface);
		
		hintView.setTypeface(questionTypeface);

		chapterTitleView.setTypeface(infoTypeface);
		questionView.setTypeface(infoTypeface);
		answerView.setTypeface(questionTypeface);
		hintView.setVisibility(View.GONE);
	    scrollView.scrollTo(0, 0);

	}

	/**
	 * In category mode, reads the category row whose id matches categoryId; in bookmark mode,
	 * reads the first bookmarks row. Column 1 of that first row becomes the title text and
	 * categoryTitle, which the bookmark button later saves as the category name.
	 */
	private void loadCategory() {

        if(fromFavourite==0)
        {
            categoryCursor = database.rawQuery("SELECT * FROM category where category_id='" + categoryId + "'", null);
        }
        else
        {
            categoryCursor = bookmarksDatabase.rawQuery("SELECT * FROM bookmarks", null);
        }
        categoryCount = categoryCursor.getCount();
        categoryCursor.moveToNext();
        chapterTitleView.setText(categoryCursor.getString(1));
        categoryTitle = categoryCursor.getString(1);
	}

    /**
     * Selects every question of the category, or every bookmark, and leaves the cursor on the row
     * whose column 1 equals questionNumber. Both tables keep column 2 as the question text and
     * column 3 as the answer, so the display code works for either source.
     */
    private void loadQuestions() {

        if(fromFavourite==0)
        {
            questionCursor = database.rawQuery("SELECT * FROM questions where que_category_id='" + categoryId + "'", null);
        }
        else
        {
            questionCursor = bookmarksDatabase.rawQuery("SELECT * FROM bookmarks", null);
        }
        questionCount = questionCursor.getCount();

        // An empty result shows an alert and returns before any text is filled in. The cursor
        // stays before the first row, and applyTypeVisibility skips shuffling for this case.
        if (questionCount == 0) {
            showAlert("Error", "No records found");
            return;
        }
        questionCursor.moveToNext();

        // Linear scan from the first row, adding one to currentPosition per step. For example, if
        // the rows have numbers 5, 6, 7 and questionNumber is 7, it moves twice and
        // currentPosition becomes 3.
        while(Integer.parseInt(questionCursor.getString(1)) != questionNumber){
            questionCursor.moveToNext();
            currentPosition++;
        }

        formatQuestionText();
        questionView.setText(Html.fromHtml(questionText));
        answerView.setText(questionCursor.getString(3));
        // In bookmark mode, each row carries its own category name in column 4, so the title
        // follows the row.
        if(fromFavourite==1)
        {
            chapterTitleView.setText(questionCursor.getString(4));
        }
    }
	
	 /**
	  * Opens the app-private "database.db" file, which openOrCreateDatabase creates empty if it is
	  * absent.
	  */
	 private void openMainDatabase() {
         database = openOrCreateDatabase("database.db", Context.MODE_PRIVATE, null);
     }

     /**
      * Opens the same "BGEBookmarks" file in which Splash creates the bookmarks table.
      */
     private void openBookmarksDatabase() {
         bookmarksDatabase = openOrCreateDatabase("BGEBookmarks", Context.MODE_PRIVATE, null);
     }

     /**
      * The font size is stored as a string preference and parsed, so the default "22" becomes 22f
      * sp. Colour applies only to the question text. The method also runs from onResume, so
      * preference changes take effect when the user returns.
      */
     private void loadFontSettings() {

         preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
         fontSize = Float.parseFloat(preferences.getString("shlokafontsizelist", "22"));
         chapterTitleView.setTextSize(fontSize);
         questionView.setTextSize(fontSize);
         answerView.setTextSize(fontSize);
         fontColor =preferences.getString("shlokafontcolorlist", "#243261");
         questionView.setTextColor(Color.parseColor(fontColor));

     }

     /**
      * Type 0 shows the answer at once with no controls. Type 1 keeps the show-answer button and
      * hides the answer. Type 2 fills the four option buttons. Any other value changes no
      * visibility. Because this runs again after each navigation, type 2 reshuffles on every
      * question.
      */
     private void applyTypeVisibility(){

         if(categoryType==0){
             hideAnswerControls();
         }
         else if(categoryType==1){
             hideHintViews();
         }
         else if (categoryType==2 && questionCount!=0){
             shuffleOptions();
         }
     }

     /**
      * Used for type 0, where the answer text stays visible and no answer controls are needed.
      */
     private void hideAnswerControls(){
         showAnswerButton.setVisibility(View.GONE);
         optionsLayout.setVisibility(View.GONE);
         buttonsLayout.setVisibility(View.GONE);
     }

     /**
      * Used for type 1, where the answer stays hidden until the show-answer button is pressed.
      */
     private void hideHintViews(){
         optionsLayout.setVisibility(View.GONE);
         buttonsLayout.setVisibility(View.GONE);
         answerView.setVisibility(View.GONE);

     }

      // Function to show alert dialog
    public void showAlert(String title,String message) {
         AlertDialog alert = new AlertDialog.Builder(this).create();
         alert.setCancelable(true);

         alert.setTitle(title);
         alert.setMessage(message);

         alert.show();
    }

    /**
     * checkAnswer disables the buttons so each question is answered once, and showCurrentQuestion
     * enables them again for the next row.
     */
    private void setOptionsEnabled(boolean b) {

        option1Button.setEnabled(b);
        option2Button.setEnabled(b);
        option3Button.setEnabled(b);
        option4Button.setEnabled(b);
    }

    /**
     * Reads column 2 and turns newlines into <br>. A single replace pass then shortens runs: three
     * newlines become two breaks, and four newlines become three, because only the first three of
     * the four are matched.
     */
    private void formatQuestionText() {
        //Retrieve question from cursor to a String
        questionText = questionCursor.getString(2);

        //Replace newline characters with HTML line break
        questionText = questionText.replaceAll("\n","<br>");

        //Replace three consecutive HTML line breaks with two
        questionText = questionText.replaceAll("<br><br><br>","<br><br>");

    }

    /**
     * shuffleIndex 0 to 3 picks the button that gets column 3, the correct answer. That button's
     * usual text, column 3 + shuffleIndex, moves to button 1. For example, with 2, button 3 gets
     * column 3, button 1 gets column 5, and buttons 2 and 4 keep columns 4 and 6. All bullets are
     * then reset to grey.
     */
    private void shuffleOptions() {

       showAnswerButton.setVisibility(View.GONE);

        random = new Random();
        shuffleIndex = random.nextInt(4);

        if(shuffleIndex==0){
            option1Button.setText(questionCursor.getString(3));
            option2Button.setText(questionCursor.getString(4));
            option3Button.setText(questionCursor.getString(5));
            option4Button.setText(questionCursor.getString(6));

        }
        if(shuffleIndex==1){
            option2Button.setText(questionCursor.getString(3));
            option1Button.setText(questionCursor.getString(4));
            option3Button.setText(questionCursor.getString(5));
            option4Button.setText(questionCursor.getString(6));

        }
        if(shuffleIndex==2){
            option3Button.setText(questionCursor.getString(3));
            option2Button.setText(questionCursor.getString(4));
            option1Button.setText(questionCursor.getString(5));
            option4Button.setText(questionCursor.getString(6));

        }
        if(shuffleIndex==3){
            option4Button.setText(questionCursor.getString(3));
            option2Button.setText(questionCursor.getString(4));
            option3Button.setText(questionCursor.getString(5));
            option1Button.setText(questionCursor.getString(6));

        }

        option1Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_bullet,0,0,0);
        option2Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_bullet,0,0,0);
        option3Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_bullet,0,0,0);
        option4Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_bullet,0,0,0);

        //if options layout is visible hide the answer text
        if(categoryType!=0){
            answerView.setVisibility(View.GONE);
        }


    }

    /**
     * The load is asynchronous: interstitialAd stays null until onAdLoaded and is reset to null on
     * failure. It is requested from both onCreate and onResume, and each success replaces the held
     * ad.
     */
    private void loadInterstitial() {
        // Keep a reference to the interstitial only once it has loaded
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        setInterstitial(null);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        setInterstitial(ad);
                    }

                    public void setInterstitial(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                }
                );
    }

    /**
     * Called only from navigation; when no ad has loaded, the step simply goes ahead without one.
     */
    public void showInterstitial() {

        // Show the ad if it's ready. Otherwise just log it.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Dispatches by view id. Prev and next rely on updateNavButtons hiding the button at either
     * end, so the cursor is never moved off the result set.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.button_prev) {

            questionCursor.moveToPrevious();
            currentPosition--;

             //Show interstitial ad in specified intervals
            adCounter++;
            // For example, with adCounter at 3, the fourth step raises it to 4, shows the ad and
            // resets it to 0. The question is redrawn whether or not an ad was shown.
            if(adCounter >=adInterval) {
                showInterstitial();
                adCounter=0;
            }

            showCurrentQuestion();
            updateNavButtons();

        } else if (v.getId() == R.id.button_next) {

            questionCursor.moveToNext();
            currentPosition++;

            //Show interstitial ad in specified intervals
            adCounter++;
            if(adCounter >=adInterval) {
                showInterstitial();
                adCounter=0;
            }

            showCurrentQuestion();
            updateNavButtons();


        } else if (v.getId() == R.id.button_menu) {

            // Invalidating first makes the menu be rebuilt before it opens.
            invalidateOptionsMenu();
            openOptionsMenu();

        } else if (v.getId() == R.id.button_share) {


            // Shares the question and the answer, separated by a blank line, through the "SMSData"
            // extra. The answer is taken even while hidden, and after checkAnswer it includes the
            // label prefix.
            Intent intent = new Intent(this, ShareVia.class);
            Bundle bundle = new Bundle();
            shareText = "";
            shareText = shareText + questionView.getText().toString() + "\n\n";
            shareText = shareText + answerView.getText().toString();
            bundle.putString("SMSData", shareText);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (v.getId() == R.id.button_bookmark && questionCount != 0) {

            // The pair of columns 0 and 1 identifies a question. Because the table has no key,
            // this check is what keeps bookmarks unique.
            Cursor dbCursorFavCheck = bookmarksDatabase.rawQuery(
                    "SELECT * FROM bookmarks WHERE chapnum=? and shlokanum=?",
                    new String[]{questionCursor.getString(0),
                            questionCursor.getString(1)});

            if (dbCursorFavCheck.getCount() == 0) {

                // Apostrophes become spaces. The question is stored as the <br>-formatted text,
                // and the current categoryTitle is stored as the category name in column 4.
                String bookmarkQuestion = questionText.replaceAll("'", " ");
                String answerText = questionCursor.getString(3).replaceAll("'", " ");
                bookmarksDatabase.execSQL("INSERT INTO bookmarks VALUES(?,?,?,?,?);",
                        new Object[]{questionCursor.getString(0),
                                questionCursor.getString(1),
                                bookmarkQuestion,
                                answerText,
                                categoryCursor.getString(1)});

                Toast.makeText(
                        this,
                        "Favourite Item Saved. \nPlease access Favourite Item from the Options Menu ",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(
                        this,
                        "Favourite Item already exist. \nPlease access Favourite Item from the Options Menu ",
                        Toast.LENGTH_LONG).show();
            }


        }else if (v.getId() == R.id.button_answer) {

           // Type 1 reveals the answer that showCurrentQuestion hid.
           answerView.setVisibility(View.VISIBLE);

       }else if (v.getId() == R.id.button_option1) {

            selectedOption =1;
            checkAnswer();

        } else if (v.getId() == R.id.button_option2) {

            selectedOption =2;
            checkAnswer();

        }else if (v.getId() == R.id.button_option3) {

            selectedOption =3;
            checkAnswer();

        }else if (v.getId() == R.id.button_option4) {

            selectedOption =4;
            checkAnswer();

        }


    }

    /**
     * A choice counts as correct only when the button text exactly equals the answer text from
     * column 3. The chosen button gets a green or red bullet, all four buttons are disabled, and
     * one tally is incremented. The answer is then shown with a label prefixed; this must happen
     * after the comparison, or no text would ever match. showCurrentQuestion restores the plain
     * answer text from the cursor.
     */
    private void checkAnswer() {

        option1Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_bullet,0,0,0);
        option2Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_bullet,0,0,0);
        option3Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_bullet,0,0,0);
        option4Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_bullet,0,0,0);

        switch(selectedOption) {
            case 1:
                if(!option1Button.getText().toString().equals(answerView.getText().toString()))
                {
                    option1Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wrong_24,0,0,0);
                    setOptionsEnabled(false);
                    wrongCount++;
                }
                else
                {
                    option1Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.correct_24,0,0,0);
                    setOptionsEnabled(false);
                    correctCount++;
                }
                break;

            case 2:

                if(!option2Button.getText().toString().equals(answerView.getText().toString()))
                {
                    option2Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wrong_24,0,0,0);
                    setOptionsEnabled(false);
                    wrongCount++;
                }
                else
                {
                    option2Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.correct_24,0,0,0);
                    setOptionsEnabled(false);
                    correctCount++;
                }
                break;

            case 3:
                if(!option3Button.getText().toString().equals(answerView.getText().toString()))
                {
                    option3Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wrong_24,0,0,0);
                    setOptionsEnabled(false);
                    wrongCount++;
                }
                else
                {
                    option3Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.correct_24,0,0,0);
                    setOptionsEnabled(false);
                    correctCount++;
                }
                break;

            case 4:

                if(!option4Button.getText().toString().equals(answerView.getText().toString()))
                {
                    option4Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wrong_24,0,0,0);
                    setOptionsEnabled(false);
                    wrongCount++;
                }
                else
                {
                    option4Button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.correct_24,0,0,0);
                    setOptionsEnabled(false);
                    correctCount++;
                }
                break;

        }

        answerView.setVisibility(View.VISIBLE);
        answerView.setText("सही उत्तर: "+ answerView.getText().toString());

    }

    /**
     * Redraws from the cursor's current row and is called after each prev or next move. It
     * refreshes the counter, reapplies the type rules and enables the options again. It hides the
     * answer for every type except 0.
     */
    private void showCurrentQuestion() {


        formatQuestionText();
        questionView.setText(Html.fromHtml(questionText));
        answerView.setText(questionCursor.getString(3));

        counterText.setText(currentPosition + " / " + totalQuestions);


        applyTypeVisibility();

        setOptionsEnabled(true);

        // Keep the answer text hidden for question types that reveal it later
        if(categoryType!=0){
            answerView.setVisibility(View.GONE);
        }

        if(fromFavourite==1)
        {
            chapterTitleView.setText(questionCursor.getString(4));
        }

    }

    /**
     * For example, with 10 questions: at position 1 prev is hidden and next is shown; at 10 next
     * is hidden and prev is shown; at 5 both are shown. With a single question, position 1 leaves
     * next untouched, and onCreate has already hidden it.
     */
    private void updateNavButtons() {
        if (currentPosition <= 1) {
            prevButton.setVisibility(View.INVISIBLE);
            if (currentPosition < totalQuestions) {
                nextButton.setVisibility(View.VISIBLE);
            }
        } else if(currentPosition == totalQuestions){

            nextButton.setVisibility(View.INVISIBLE);
            prevButton.setVisibility(View.VISIBLE);

        } else {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Releases the banner together with the activity.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

        // Pause the AdView.
        if (bannerAd != null) {
            bannerAd.pause();
        }

        super.onPause();
    }

    /**
     * Besides resuming the banner, it requests a fresh interstitial and reapplies the font
     * preferences.
     */
    @Override
    protected void onResume() {
        // Resume the AdView.
        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }
        loadInterstitial();
        loadFontSettings();

    }

}
