/*
 * Application subclass with no members of its own.
 */
package com.nornedor.HindiGK;

import android.app.Application;

public class TrackingClass extends Application {
}
