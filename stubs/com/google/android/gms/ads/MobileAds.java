// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
// Splash calls. Ads are not rebuilt; with no ad server, no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** With no ad server there is nothing to initialize, so the listener is never called. */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
