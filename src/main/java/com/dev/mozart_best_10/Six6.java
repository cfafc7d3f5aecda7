/*
 * Displays the sixth page of a seven-page music cycle and loops its track while shown. Right moves
 * on to Seven7, left back to Five5, and the stop image leads to MainActivity. Each handler runs
 * click, ReleaseMP, startActivity, finish in that order, so the music stops and this page leaves
 * the back stack before the next appears. The static SoundPool and click ID belong to this class
 * and are rebuilt by every onCreate. The MediaPlayer instance field is created at the end of
 * onCreate and released by ReleaseMP, which onBackPressed and onDestroy also call.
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

//Шестая страница
@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
public class Six6 extends Activity 
{
	public static SoundPool soundPool;
    public static int soundIDclick;
    public static SharedPreferences sPrefConsent;
    
    //Создание активности и функции
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Requesting a window feature is only valid before setContentView, hence the order.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_six6);
        
        sPrefConsent=PreferenceManager.getDefaultSharedPreferences(this);
        
		//---Звук кнопки---//
		if (soundPool != null) soundPool.release();
		// Any earlier pool of this class was released just above, so repeated creation does not
		// leave pools behind; a single stream plays the click.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIDclick = soundPool.load(this, R.raw.blop, 1); // адрес звука (сэмпла) для воспроизведения//
        
        stp = (ImageView) findViewById(R.id.imageViewStop1);
        this.audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        
		  stp.setOnClickListener(new OnClickListener() 
		  { public void onClick(View v) 
		  {
			  // Click volume 0.3 on both sides, priority 0, loop 0 for one play, rate 1f.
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
				// Moves forward in the ring; Seven7 in turn leads back round to One1.
				Intent intent = new Intent(getApplicationContext(), Seven7.class);
				startActivity(intent);
		        finish(); 
			} });
	        
	        ivLeft.setOnClickListener(new OnClickListener() 
	        { public void onClick(View v) 
	        { 
	        	soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
	        	// The track must stop here because Five5 starts its own looping music in its
	        	// onCreate.
	        	ReleaseMP();
				Intent intent = new Intent(getApplicationContext(), Five5.class);
				startActivity(intent);
		        finish(); 
			} });
		  
		// объект для воспроизведения музыки//
	        mp3 = new MediaPlayer();
	        mp3.setAudioStreamType(AudioManager.STREAM_MUSIC);
			try 
			{
	            mp3.release();
	            // The earlier player is already released; create returns a fresh, prepared one for
	            // the raw resource, so looping and start can be set immediately.
	            mp3 = MediaPlayer.create(this, R.raw.a6);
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
			  // Executes even after a caught exception; on a player already playing, start leaves
			  // it playing.
			  mp3.start();
    }
    
	public AudioManager audio;	
	   public MediaPlayer mp3;
	   ImageView stp;
	
	      /**
	       * Frees the player via stop, reset, release. A later call, such as from onDestroy after
	       * a button tap, throws IllegalStateException on the released player, and the empty catch
	       * swallows it.
	       */
	      public void ReleaseMP() 
	      {
	        try {
	         mp3.stop();
	         mp3.reset();
	         mp3.release();
	        } catch (IllegalStateException e) 
	        {} }
	      
		//кнопки
	    ImageView ivRight;
	    ImageView ivLeft;
	//нажатие на кнопку, сообразно android
	    @Override
	    public void onBackPressed() 
	    {
	    	super.onBackPressed();
	        // super.onBackPressed finishes the activity; the track is released afterwards, and
	        // onDestroy will try again.
	        ReleaseMP();
	    }

	    @Override
	    protected void onDestroy() 
	    {
	    	super.onDestroy();
	        ReleaseMP();
	    }
 }
