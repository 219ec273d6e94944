// Stand-in for the Google Mobile Ads SDK's AdMobAdapter, which no registry here serves: the class that names
// AdMob's network extras in a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
