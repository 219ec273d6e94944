package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
		 
    //The Android's default system path of your application database.
    private String dbPath; 
 
    private String dbName;
    private Context context;
 
    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to
     * the application assets and resources.
     */
    public DatabaseHelper(Context context, String dbName) {		
        // The version stays at 1 and onUpgrade does nothing. A changed bundled asset never
        // replaces an existing copy, because the copy happens only when checkDatabase fails.
        super(context, dbName, null, 1);
        this.dbName = dbName;
        this.context =context;
        // Directory plus a trailing slash. For example, dbName "quiz.db" gives dbPath
        // ".../databases/" and a full path ".../databases/quiz.db".
        dbPath = context.getDatabasePath(dbName).getParent()+"/";
    }	
	
    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public void prepareDatabase() throws IOException {
    	boolean dbExist = checkDatabase();
 
        if(!dbExist){
     
    		//By calling this method and empty database will be created into the default system path
               //of your application so we are going to be able to overwrite that database with our database.
        	this.getReadableDatabase();
        	// Releases the empty database before its file is overwritten.
        	this.close();
        	try {
    			copyDatabase();
    		} catch (IOException e) {
        		// IOException becomes an unchecked Error, so callers' IOException handling never
        		// sees a copy failure.
        		throw new Error("Error copying database");
        	}
    	}
     }
    
    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    public boolean checkDatabase(){
    	SQLiteDatabase checkDB = null;
 
    	try{
    		String myPath = dbPath + dbName;
    		// Any failure to open, whether the file is missing or unreadable, counts as absent and
    		// triggers a fresh copy.
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);			 
    	}catch(SQLiteException e){
    		//database does't exist yet.
    		e.printStackTrace();
    	} catch (Exception e){
    		//database does't exist yet.
    		e.printStackTrace();
    	}
 
    	if(checkDB != null){
    		checkDB.close();
    	}
 
    	// True only when the read-only open succeeded; that handle is already closed.
    	return checkDB != null ? true : false;
    }
	
    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    public void copyDatabase() throws IOException{
 
    	//Open your local db as the input stream
    	InputStream myInput = context.getAssets().open(dbName);
 
    	// Path to the just created empty db
 		String outFileName = dbPath + dbName;
 
    	//Open the empty db as the output stream
    	OutputStream myOutput = new FileOutputStream(outFileName);
 
    	//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[4096];
    	int length;
    	// read returns -1 at end of stream. With a 4096-byte buffer it never returns 0, so the
    	// loop ends only at end of stream.
    	while ((length = myInput.read(buffer)) > 0) {
    		myOutput.write(buffer, 0, length);
    	}
 
    	//Close the streams
    	myOutput.flush();
    	myOutput.close();
    	myInput.close(); 
        // Closing the helper makes the next getReadableDatabase open the copied file.
        this.close();
    }
   
    /**
     * Schema and rows come from the copied asset, so nothing is created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    	//data files are bundled instead
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Do nothing at the moment
    }

}
