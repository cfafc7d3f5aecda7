/*
 * Plays one page of looping music: raw track a2 repeats while buttons lead home to MainActivity,
 * forward to Three3 or back to One1. Each button plays a short click, releases the track through
 * ReleaseMP, starts the target activity and finishes this one, and onDestroy calls ReleaseMP
 * again.
 */
package com.dev.mozart_best_10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class Two2 extends Activity {
    public AudioManager audio;
    public MediaPlayer mp3;
    public static SoundPool soundPool;
    public static int soundIDclick;
    public static SharedPreferences sPrefConsent;
    /**
     * Stop-to-home button and the previous and next arrows from the layout.
     */
    ImageView stp,ivLeft,ivRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestFeature has to come before setContentView, which would otherwise make it throw.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_two2);
        sPrefConsent = PreferenceManager.getDefaultSharedPreferences(this);
        // Plays one stream at a time. Each onCreate releases the static pool of the page's last
        // visit, then replaces it and the click ID.
        if (soundPool != null) soundPool.release();
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIDclick = soundPool.load( this, R.raw.blop, 1 );
        stp = (ImageView) findViewById(R.id.imageViewStop1);
        audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        stp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Plays the click at 30% volume, with no loop and at normal rate. ReleaseMP stops
                // this track before the next screen starts its own, and finish keeps the back stack
                // from growing with each step.
                soundPool.play( soundIDclick, .3f, .3f, 0, 0, 1 );
                ReleaseMP();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        ivRight = (ImageView) findViewById(R.id.imageViewRight);
        ivLeft = (ImageView) findViewById(R.id.imageViewLeft);
        ivRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The right arrow moves to the next page, Three3.
                soundPool.play( soundIDclick, .3f, .3f, 0, 0, 1 );
                ReleaseMP();
                Intent intent = new Intent(getApplicationContext(), Three3.class);
                startActivity(intent);
                finish();
            }
        });

        ivLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The left arrow moves back a page, to One1.
                soundPool.play( soundIDclick, .3f, .3f, 0, 0, 1 );
                ReleaseMP();
                Intent intent = new Intent(getApplicationContext(), One1.class);
                startActivity(intent);
                finish();
            }
        });

        mp3 = new MediaPlayer();
        mp3.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //play a raw file.
        try
        {
            // The player made by new MediaPlayer is released and replaced by one that
            // MediaPlayer.create returns already prepared with the track, so start needs no
            // separate prepare.
            mp3.release();
            mp3= MediaPlayer.create(this, R.raw.a2);
            // Looping keeps the track going until ReleaseMP stops it.
            mp3.setLooping(true);
            mp3.start();
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mp3.start();
    }

    /**
     * Stops, resets and releases the current player; a second call, such as onDestroy after a
     * button already released it, throws IllegalStateException on stop, and the empty catch
     * swallows it.
     */
    public void ReleaseMP(){
        try {
            mp3.stop();
            mp3.reset();
            mp3.release();
        }
        catch(IllegalStateException e){

        }



    }

    /**
     * super finishes the activity first, then ReleaseMP stops the music.
     */
    public void onBackPressed() {
        super.onBackPressed();
        ReleaseMP();
    }

    @Override
    protected void onDestroy() {
        // Releases the player whenever the activity is destroyed, which also covers exits that
        // skip the buttons.
        super.onDestroy();
        ReleaseMP();
    }

}
