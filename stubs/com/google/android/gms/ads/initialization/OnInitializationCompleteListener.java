// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
// Splash calls. Ads are not rebuilt; with no ad server, no ad ever loads.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
