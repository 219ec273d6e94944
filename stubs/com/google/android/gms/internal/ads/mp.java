// Stand-in for the Google Mobile Ads SDK's internal error reporter, which no registry here serves: it writes
// each error it is given to the log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class mp {

  private mp() {
  }

  public static mp c(Context context) {
    return new mp();
  }

  public void b(Throwable throwable, String where) {
    Log.e("Ads", "Error in " + where, throwable);
  }
}
