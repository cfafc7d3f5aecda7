// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
// Splash calls. Ads are not rebuilt; with no ad server, no ad ever loads.
package com.google.android.gms.ads;

/** Told when a full-screen ad shows, fails to show or is dismissed. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
