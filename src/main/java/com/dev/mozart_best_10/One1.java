/*
 * Presents the first page of a seven-page circular gallery of pieces and loops its track while
 * visible. The right image opens Two2 and the left one wraps round to Seven7, the last page, while
 * the stop image returns to MainActivity. Each handler plays a click, silences the music through
 * ReleaseMP, launches its target and finishes, so only one page is ever alive. The click pool and
 * its ID sit in static fields that every onCreate replaces. The MediaPlayer is an instance field,
 * and ReleaseMP, onBackPressed and onDestroy all free it.
 */
package com.dev.mozart_best_10;

import android.annotation.SuppressLint;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
public class One1 extends Activity
{
    public static SoundPool soundPool;
    public static int soundIDclick;
    public static SharedPreferences sPrefConsent;
    
    @Override           //Создание активности и функции
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestFeature is only allowed before content is set, so it precedes setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_one1);
        
        sPrefConsent=PreferenceManager.getDefaultSharedPreferences(this);
        
		//---Звук кнопки---//
		if (soundPool != null) soundPool.release();
		// Any pool held from a previous creation of this class was released on the line above; a
		// single stream suffices for the click.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // The returned ID identifies the loaded click sample for all later play calls.
        soundIDclick = soundPool.load(this, R.raw.blop, 1); // адрес звука (сэмпла) для воспроизведения//
        
        stp = (ImageView) findViewById(R.id.imageViewStop1);
        this.audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        
		  stp.setOnClickListener(new OnClickListener() 
		  { public void onClick(View v) 
		  {
			  // Plays the click once (loop 0) at 0.3 volume per channel, priority 0, rate 1f.
			  soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
		      ReleaseMP();
			  Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			  startActivity(intent);
	          finish(); 
		  } });
		  
		  ivRight = (ImageView) findViewById(R.id.imageViewRight);
	        ivLeft = (ImageView) findViewById(R.id.imageViewLeft);


	        ivRight.setOnClickListener(new OnClickListener() 
	        { public void onClick(View v) 
	        {
	        	soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
	        	ReleaseMP();
				Intent intent = new Intent(getApplicationContext(), Two2.class);
				startActivity(intent);
		        finish(); 
			} });
	        
	        ivLeft.setOnClickListener(new OnClickListener() 
	        { public void onClick(View v) 
	        { 
	        	soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
	        	ReleaseMP();
				// Left from the first page goes to Seven7, closing the ring of pages.
				Intent intent = new Intent(getApplicationContext(), Seven7.class);
				startActivity(intent);
		        finish(); 
			} });
		  
		// объект для воспроизведения музыки//
	        mp3 = new MediaPlayer();
	        mp3.setAudioStreamType(AudioManager.STREAM_MUSIC);
			try 
			{
	            // The player built just above is discarded; create returns a new one already
	            // prepared with the raw track, ready for looping and start.
	            mp3.release();
	            mp3 = MediaPlayer.create(this, R.raw.a1);
	            mp3.setLooping(true);
	            mp3.start();
	        }
			catch (IllegalArgumentException e)
			{
	            e.printStackTrace();
	        } 
			catch (SecurityException e)
			{
	            e.printStackTrace();
	        }
			catch (IllegalStateException e) 
			{
	            e.printStackTrace();
	        } 
			  // Still runs after a caught exception; on a player already started, start keeps it
			  // playing.
			  mp3.start();		
    }
    
	public AudioManager audio;
	   public MediaPlayer mp3;
	   ImageView stp;
	      /**
	       * Called from each button, from back and from onDestroy, so it often runs twice; the
	       * second stop on a released player throws IllegalStateException, which the empty catch
	       * absorbs.
	       */
	      public void ReleaseMP() 
	      {
	        try {
	         mp3.stop();
	         mp3.reset();
	         mp3.release();
	        } catch (IllegalStateException e) 
	        {} 
	    }
	      
	      
	      //кнопки
		    public ImageView ivRight;
		    public ImageView ivLeft;
		//нажатие на кнопку, сообразно android
		    @Override
		    public void onBackPressed() 
		    {
		    	super.onBackPressed();
		        ReleaseMP();
		    }

		    @Override
		    protected void onDestroy() 
		    {
		    	super.onDestroy();
		        // Runs after any earlier ReleaseMP call as well, relying on its catch to tolerate
		        // the already released player.
		        ReleaseMP();
		    }
 }
