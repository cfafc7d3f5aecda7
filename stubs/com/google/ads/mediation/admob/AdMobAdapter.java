// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
// Splash calls. Ads are not rebuilt; with no ad server, no ad ever loads.
package com.google.ads.mediation.admob;

/** Names the network that an AdRequest's extras bundle is for. */
public class AdMobAdapter {
}
