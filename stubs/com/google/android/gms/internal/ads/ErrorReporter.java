// Stand-in for the Google Mobile Ads SDK's internal error reporter, which no registry here serves: it writes
// each error it is given to the log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class ErrorReporter {

  private ErrorReporter() {
  }

  public static ErrorReporter forContext(Context context) {
    return new ErrorReporter();
  }

  public void report(Throwable throwable, String where) {
    Log.e("Ads", "Error in " + where, throwable);
  }
}
