/*
 * Shows a splash screen, asks for ad consent when the network country is one of a listed set, then
 * loads an interstitial ad and moves on to MainActivity. onCreate starts a 5-second CountDownTimer
 * whose finish calls runAds. Outside the list, it stores Agreement and Personalized as 1 at once;
 * inside the list, it shows a dialog whose Yes button stores them and starts a second timer for
 * runAdsOnYes. Each load path opens MainActivity as soon as the ad loads, or else from a Handler
 * fallback posted SPLASH_TIME later. onPauseDone keeps any path from opening MainActivity while
 * the screen is paused, and opened stops the fallback once the ad has been shown or dismissed.
 */
package com.dev.mozart_best_10;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Splash extends Activity {
    public AdRequest adRequest;
    /**
     * Loaded interstitial; it is null before a load completes, after a failed load, or once the ad
     * has started showing, and displayInterstitial shows it only when non-null.
     */
    private InterstitialAd advertise;
    public Dialog consentDialog;
    public String countryCodeValue;
    SharedPreferences sPref;
    /**
     * Static so the Yes handler can replace it with its own 5-second countdown.
     */
    public static CountDownTimer myTimer;
    public static SharedPreferences sPrefConsent;
    /**
     * One editor shared by onCreate and the Yes handler; each group of writes ends with commit, so
     * the values are stored before runAds reads them.
     */
    public static SharedPreferences.Editor ed;
    public static int NonPersonalized;
    public static int Personalized;
    public static int consentInfo;
    public static int EURO;
    /**
     * Delay in milliseconds before the fallback hand-off.
     */
    public static int SPLASH_TIME;
    /**
     * Set to 1 once displayInterstitial passes its pause check, whether or not an ad was there to
     * show.
     */
    public static int adDisplay;
    /**
     * 1 between onPause and onResume; the hand-offs check it so MainActivity is not started from
     * the background.
     */
    public int onPauseDone = 0;
    /**
     * Set to 1 by the ad's shown or dismissed callback; the fallback runnable skips its hand-off
     * when it is 1.
     */
    public int opened =0;
    static {

        Personalized =1;
        // 11000 ms; with the 5-second timer, the fallback runs about 16 s after onCreate (5 s + 11
        // s).
        SPLASH_TIME = 11000;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        opened=0;
        // 5000 ms countdown with 1000 ms ticks that do nothing; onFinish calls runAds, which does
        // nothing unless Agreement is already 1 in the preferences.
        myTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                runAds();
            }
        };
        myTimer.start();

        // Starts the Mobile Ads SDK; the completion listener is empty, so the loads do not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        hideSystemUI();
        sPrefConsent = PreferenceManager.getDefaultSharedPreferences(this);
        ed = sPrefConsent.edit();
        // Two-letter country code of the mobile network, compared below against the listed codes.
        countryCodeValue = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        // Users in the EU must give consent before ads are loaded
        if (countryCodeValue.equalsIgnoreCase("be") || countryCodeValue.equalsIgnoreCase("bg") || countryCodeValue.equalsIgnoreCase("cz") || countryCodeValue.equalsIgnoreCase("dk") || countryCodeValue.equalsIgnoreCase("de") || countryCodeValue.equalsIgnoreCase("ee") || countryCodeValue.equalsIgnoreCase("ie") || countryCodeValue.equalsIgnoreCase("gr") || countryCodeValue.equalsIgnoreCase("es") || countryCodeValue.equalsIgnoreCase("fr") || countryCodeValue.equalsIgnoreCase("hr") || countryCodeValue.equals( "it") || countryCodeValue.equalsIgnoreCase("cy") || countryCodeValue.equalsIgnoreCase("lv") || countryCodeValue.equalsIgnoreCase("lt") || countryCodeValue.equalsIgnoreCase("lu") || countryCodeValue.equalsIgnoreCase("hu") || countryCodeValue.equalsIgnoreCase("mt") || countryCodeValue.equalsIgnoreCase("nl") || countryCodeValue.equalsIgnoreCase("at") || countryCodeValue.equalsIgnoreCase("pl") || countryCodeValue.equalsIgnoreCase("pt") || countryCodeValue.equalsIgnoreCase("ro") || countryCodeValue.equalsIgnoreCase("si") || countryCodeValue.equalsIgnoreCase("sk") || countryCodeValue.equalsIgnoreCase("fi") || countryCodeValue.equalsIgnoreCase("se") || countryCodeValue.equalsIgnoreCase("gb"))  {
            EURO= 1;
        }
        else {
            // Outside the list, consent is stored at once, so the first timer's runAds goes ahead
            // without the dialog.
            ed.putInt("Agreement", 1);
            ed.putInt("Personalized", 1);
            ed.commit();
        }
        // The dialog has no title and a transparent window background, and setCancelable(false)
        // means only the Yes button closes it.
        consentDialog = new Dialog(this);
        consentDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        consentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        consentDialog.setContentView(R.layout.user_consent_dialog);
        consentDialog.setCancelable(false);
        Button ConsentY = (Button) consentDialog.findViewById(R.id.buttonYes);
        TextView ConsentText = (TextView) consentDialog.findViewById(R.id.textViewLearn);
        ConsentY.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ed.putInt("Agreement", 1);
                ed.putInt("Personalized", 1);
                ed.commit();
                // Starts a fresh 5-second countdown from the tap; on finish, runAdsOnYes loads an
                // ad without reading the preferences.
                myTimer = new CountDownTimer(5000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        runAdsOnYes();
                    }
                };
                myTimer.start();
                consentDialog.cancel();
            }
        });
        // Tapping the text opens the consent help page in whatever app handles ACTION_VIEW.
        ConsentText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/admob/answer/6128543?hl=en")));

                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/admob/answer/6128543?hl=en")));
                }
            }
        });
        // The dialog shows only when no agreement is stored and the country matched; after Yes,
        // later launches skip it because Agreement stays 1.
        if (sPrefConsent.getInt("Agreement", 0) == 0) {
            if (EURO == 1) {
                consentDialog.show();
            }
        }
    }
    /**
     * Shows the loaded ad right after MainActivity has been started and before finish; while
     * paused it does nothing, not even set adDisplay.
     */
    public void displayInterstitial() {
        if (onPauseDone == 0) {
            if (advertise != null) {
                advertise.show(this);

            }
            adDisplay=1;
        }
    }

    /**
     * Marks the screen as in the background so the ad callbacks and the fallback do not start
     * MainActivity.
     */
    protected void onPause() {
        super.onPause();
        onPauseDone = 1;
    }

    protected void onResume() {
        super.onResume();
        onPauseDone = 0;
    }

    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Immersive full-screen flags hide the status and navigation bars and lay the content out as
     * if they were already hidden.
     */
    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Requires Agreement 1. For each of the Personalized and NonPersonalized flags that is 1, it
     * loads an interstitial and posts a fallback, so with both set, two loads and two fallbacks
     * run.
     */
    public void runAds() {

        if (sPrefConsent.getInt("Agreement", 0) == 1) {
            if (sPrefConsent.getInt("Personalized", 0) == 1) {
                // Network extras for the AdMob adapter cap ad content at the T rating.
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "T");
                adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                // Asynchronous load; the loaded or failed callback below runs later.
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        advertise = interstitialAd;
                        // On load, if consent is stored and the screen is in the foreground, it
                        // opens MainActivity, shows the ad and closes the splash; if paused, the
                        // fallback takes over later.
                        if (sPrefConsent.getInt("Agreement", 0) == 1) {
                            if (onPauseDone == 0) {
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);
                                displayInterstitial();
                                finish();
                            }
                        }
                        // Both the shown and dismissed events set opened, so the pending fallback
                        // does not open MainActivity a second time.
                        advertise.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                opened =1;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The reference is dropped as soon as the ad appears, so
                                // displayInterstitial cannot show it again.
                                advertise = null;
                                opened = 1;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {}
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With no ad, the fallback still opens MainActivity and
                        // displayInterstitial shows nothing.
                        advertise = null;
                    }
                });

                // Fallback after SPLASH_TIME (11 s); it acts only if the ad was never shown or
                // dismissed, for example on a slow or failed load.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if(opened == 0) {
                            try {
                                if (onPauseDone == 0) {
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    startActivity(intent);
                                    displayInterstitial();
                                    finish();
                                } else {
                                    finish();
                                }
                            } catch (IllegalStateException t) {

                            }
                        }
                    }
                }, SPLASH_TIME);
            }

            // Same load, hand-off and fallback as the branch above, with the request built the
            // same way and the same T rating extra.
            if (sPrefConsent.getInt("NonPersonalized", 0) == 1) {
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "T");
                adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                        adRequest,
                        new InterstitialAdLoadCallback() {

                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                advertise = interstitialAd;
                                if (sPrefConsent.getInt("Agreement", 0) == 1) {
                                    if (onPauseDone == 0) {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                        displayInterstitial();
                                        finish();
                                    }
                                }
                                advertise.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        opened =1;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        advertise = null;
                                        opened = 1;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {}
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                                advertise = null;
                            }
                        });

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if(opened ==0) {
                            try {
                                if (onPauseDone == 0) {
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    startActivity(intent);
                                    displayInterstitial();
                                    finish();
                                } else {
                                    finish();
                                }
                            } catch (IllegalStateException t) {

                            }
                        }
                    }
                }, SPLASH_TIME);
            }
        }
    }

    /**
     * Called by the Yes button's timer; unlike runAds it checks no preferences before loading, and
     * its onAdLoaded check on Agreement passes because the Yes handler already stored 1.
     */
    public void runAdsOnYes() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "T");
        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        advertise = interstitialAd;
                        if (sPrefConsent.getInt("Agreement", 0) == 1) {
                            if (onPauseDone == 0) {
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);
                                displayInterstitial();
                                finish();
                            }
                        }
                        advertise.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                opened =1;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                advertise = null;
                                opened = 1;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {}
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        advertise = null;
                    }
                });

        // Fallback 11 s after this timer finishes, about 16 s after the Yes tap.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if(opened ==0) {
                    try {
                        if (onPauseDone == 0) {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            displayInterstitial();
                            finish();
                        } else {
                            finish();
                        }
                    } catch (IllegalStateException t) {

                    }
                }
            }
        }, SPLASH_TIME);

    }

    /**
     * Empty override, so the back key does nothing and the splash cannot be left before a
     * hand-off.
     */
    public void onBackPressed() {
    }
}
