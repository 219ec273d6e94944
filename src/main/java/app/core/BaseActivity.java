/*
 * Base activity that hides the title bar when created and supplies an options menu. Menu items
 * start the preference, colour, about, bookmark and share screens. The two bookmark items finish
 * this activity before opening their screen. The rate item tries the store app link first, then
 * the store web page, and shows a toast if neither can be opened.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import com.nornedor.HindiGK.JumptoBookmark;
import com.nornedor.HindiGK.R;
import com.nornedor.HindiGK.RemoveBookmark;

public abstract class BaseActivity extends Activity {

	 	protected void onStart() {
	        super.onStart();
	        
	    }
	    protected void onStop() {
	        super.onStop();

	    }
	    
		
	    /**
	     * Launches the intent, returning true if the intent was launched.
	     */
	    private boolean startActivitySafely(Intent intent) {
	      // startActivity throws ActivityNotFoundException when nothing on the device resolves the
	      // intent; turning that into false lets the caller try another URI.
	      try {
	      	startActivity(intent);
	      	return true;
	      } catch (ActivityNotFoundException e) {
	      	return false;
	      }
	    }


	    /**
	     * Subclasses must call this before setContentView, because the platform accepts
	     * requestWindowFeature only before content is added.
	     */
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        //to remove the title bar
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	    }
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
	    MenuInflater inflater = getMenuInflater();
	    // Inflating into the given menu and returning true is what makes the menu appear.
	    inflater.inflate(R.menu.quiz_menu, menu);
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
	    Intent menuint;
	    switch (item.getItemId()) {
		    case R.id.prefs:
		    	menuint = new Intent("com.nornedor.HindiGK.PREFS");
		        startActivity(menuint);
		        break;
		    case R.id.prefscolor:
		    	menuint = new Intent("com.nornedor.HindiGK.PREFSCOLOUR");
		    	startActivity(menuint);
		    	break;
		    case R.id.jumptobookmark:
		    	// Finishing first takes this screen off the back stack, so pressing Back on the
		    	// bookmark screen does not return here.
		    	finish();//finish current activity and move to bookmarks
		        menuint = new Intent(this, JumptoBookmark.class);
		        startActivity(menuint);
		    	break;
		    case R.id.removebookmark:
		    	finish();//finish current activity and move to bookmarks
		        menuint = new Intent(this, RemoveBookmark.class);
		        startActivity(menuint);
		        break;
		    case R.id.aboutapp :
		    	menuint = new Intent("com.nornedor.HindiGK.ABOUTAPP");
		        startActivity(menuint);
		        break;
		    case R.id.sendapp :
		    	Intent sendintent = new Intent(android.content.Intent.ACTION_SEND);
		    	sendintent.setType("text/plain");

		    	/**
		    	 * Add data to the intent, the receiving app will decide what to do with it.
		    	 */
		    	String subject = "Download Hindi GK App Free!!!";
		    	String body = "General Knowledge (Samanya Gyan) in Hindi with many topics and thousands of questions. Download Now Free!!! https://play.google.com/store/apps/details?id=com.nornedor.HindiGK";
		    	sendintent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		    	sendintent.putExtra(android.content.Intent.EXTRA_TEXT, body);

		    	// The chooser lists the matching apps for the user to pick from, even if a default
		    	// handler has been chosen before.
		    	startActivity(Intent.createChooser(sendintent, "Share via"));
		    	break;
		    case R.id.rateapp :
		    	Intent i = new Intent(Intent.ACTION_VIEW);
		    	i.setData(Uri.parse("market://details?id=com.nornedor.HindiGK"));
		    	// Example: on a device with no app for market: links, this launch returns false
		    	// and the https page is tried; if a browser is also missing, the toast is shown.
		    	if (!startActivitySafely(i)) {
		    		/**
		    		 * Fall back to the web store page when no market app handles the link.
		    		 */
		    		i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nornedor.HindiGK"));
		    		if (!startActivitySafely(i)) {
		    			Toast.makeText(this,
		    				"Could not open Android market, please install the market app.",
		    					Toast.LENGTH_SHORT).show();
		    		}
		    	}
		    	break;
	    }
	    // Returns false for every item, handled or not; an id matching no case falls through the
	    // switch with no action.
	    return false;
	}

}
