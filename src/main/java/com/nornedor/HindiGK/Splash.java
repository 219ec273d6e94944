/*
 * Shows a full-screen splash, prepares local storage, then opens the question type screen after
 * three seconds. On first run, marked by a missing "chapternumber" file, it writes four files
 * holding "0". It then ensures the bookmarks table exists and prepares "database.db" through
 * DatabaseHelper. A background thread waits, recopies the database when the AppVersion table lacks
 * version '1', and starts QuestionType unless the splash is already finishing.
 */
package com.nornedor.HindiGK;

import app.core.DatabaseHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Splash extends Activity {

	Bundle extras;
	Thread loadingThread;
	FileOutputStream fos;
    SQLiteDatabase database, bookmarksDatabase;

    String keyChapterNumber ="chapternumber"; //filename
    String keyChapterTitle ="chaptertitle"; //filename
    String keyShlokaNum ="shlokanum"; //filename
	String keyShlokaName ="shlokaname"; //filename
	String defaultValue="0";
	FileInputStream fis=null;
	Boolean firstRunPerform=false;
	Cursor dbCursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Full screen without a title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_splash);

		// on first run create the files with default values
		if (!getBaseContext().getFileStreamPath(keyChapterNumber).exists()) {
			writeFirstRunFiles();
		}

        createBookmarksTable();

		DatabaseHelper dbOpenHelper = new DatabaseHelper(getBaseContext(),"database.db");
		try {
			dbOpenHelper.prepareDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// wait on the splash screen, then open the question type screen
		loadingThread = new Thread() {
			public void run() {
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {

					// This sits in finally, so the database check and the launch still run when
					// the sleep is interrupted.
					openMainDatabase();
					checkDatabaseVersion();

					Intent mainActivityIntent = new Intent(Splash.this,
							QuestionType.class);
					extras = new Bundle();
					mainActivityIntent.putExtra("clearCache", true);
					mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					extras.putInt("ChapterNumber", 1);
					mainActivityIntent.putExtras(extras);
					// not when the user left the splash screen during the wait
					if (!isFinishing()) {
						startActivity(mainActivityIntent);
					}
				}
			}
		};
		loadingThread.start();

	}

	private void checkDatabaseVersion() {

       // Zero matching rows means the installed database lacks the expected version row, which
       // triggers a fresh copy.
       dbCursor = database.rawQuery("SELECT * FROM AppVersion where ApplicationVersion='1'", null);
		int dbVersionCount = dbCursor.getCount();

		if(dbVersionCount==0)
		{
			// Toasts need a looper, so show it on the UI thread
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(Splash.this,"Updating", Toast.LENGTH_SHORT).show();
				}
			});
			// the database lacks the current version row, update it
			DatabaseHelper dbOpenHelper = new DatabaseHelper(getBaseContext(),"database.db");
			try {
				dbOpenHelper.copyDatabase();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause means the splash never stays on the back stack, and the thread then
		// skips its launch.
		finish();
	}

	private void writeFirstRunFiles() {

		Toast.makeText(Splash.this, "Preparing First Run", Toast.LENGTH_SHORT)
		.show();

		try {
			fos = openFileOutput(keyChapterNumber, Context.MODE_PRIVATE);
			fos.write(defaultValue.getBytes());
			fos.close();
			fos = openFileOutput(keyChapterTitle, Context.MODE_PRIVATE);
			fos.write(defaultValue.getBytes());
			fos.close();
			fos = openFileOutput(keyShlokaNum, Context.MODE_PRIVATE);
			fos.write(defaultValue.getBytes());
			fos.close();
			fos = openFileOutput(keyShlokaName, Context.MODE_PRIVATE);
			fos.write(defaultValue.getBytes());
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    private void openMainDatabase() {
       database = openOrCreateDatabase("database.db", Context.MODE_PRIVATE, null);
    }

    private void createBookmarksTable() {
        bookmarksDatabase = openOrCreateDatabase("BGEBookmarks",Context.MODE_PRIVATE,null); //Creates Database
        // ShowQuestion stores question columns 0 and 1 in chapnum and shlokanum, the question text
        // in chaptitle, the answer in shlokaname and the category name in catname.
        bookmarksDatabase.execSQL("CREATE TABLE IF NOT EXISTS bookmarks(chapnum VARCHAR,shlokanum VARCHAR,chaptitle VARCHAR,shlokaname VARCHAR,catname VARCHAR);"); //Creates the table
    }

}
