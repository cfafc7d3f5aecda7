/*
 * Shows one page of a looping seven-page music cycle: it plays its own track on repeat and has
 * three image buttons, where stop goes to MainActivity, right to Six6 and left to Four4. onCreate
 * sets up the click sound, wires the buttons and then starts the music. Each button plays the
 * click, calls ReleaseMP so this track goes silent, opens the next screen and finishes this one,
 * so pages never pile up on the back stack. The sound pool and click ID are static per class and
 * rebuilt on every onCreate, while the player is an instance field torn down by ReleaseMP.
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
public class Five5 extends Activity 
{
	public static SoundPool soundPool;
    public static int soundIDclick;
    public static SharedPreferences sPrefConsent;
	@Override
	  protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features have to be requested before setContentView, so this call must stay ahead
		// of it.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_five5);
		sPrefConsent=PreferenceManager.getDefaultSharedPreferences(this);
		
		//---Звук кнопки---//
		if (soundPool != null) soundPool.release();
		// A pool kept from an earlier creation of this screen was released just above, so only one
		// pool exists; one stream is enough for a single short click.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIDclick = soundPool.load(this, R.raw.blop, 1); // адрес звука (сэмпла) для воспроизведения//
        
        stp = (ImageView) findViewById(R.id.imageViewStop1);
        this.audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        
		  stp.setOnClickListener(new OnClickListener() 
		  { public void onClick(View v) 
		  {
			  // Click at 0.3 volume on left and right, priority 0, loop 0 (play once) and rate 1
			  // (normal speed).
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
				Intent intent = new Intent(getApplicationContext(), Six6.class);
				startActivity(intent);
		        finish(); 
			} });
	        
	        ivLeft.setOnClickListener(new OnClickListener() 
	        { public void onClick(View v) 
	        { 
	        	soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
	        	ReleaseMP();
				Intent intent = new Intent(getApplicationContext(), Four4.class);
				startActivity(intent);
		        finish(); 
			} });
		  
		// объект для воспроизведения музыки//
	        mp3 = new MediaPlayer();
	        mp3.setAudioStreamType(AudioManager.STREAM_MUSIC);
			try 
			{
	            mp3.release();
	            // The placeholder player is released and replaced by one that create has already
	            // prepared from the raw resource, so setLooping and start can follow at once.
	            mp3 = MediaPlayer.create(this, R.raw.a5);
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
	          // Runs even if the try block stopped early; calling start on a player that is
	          // already playing just keeps it playing.
	          mp3.start();
	}
	
	
	public AudioManager audio;
	   public MediaPlayer mp3;
	   ImageView stp;
	      /**
	       * After a button tap, finish leads to onDestroy calling this a second time on an already
	       * released player; the IllegalStateException that raises is caught and ignored here.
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
		    ImageView ivRight;
		    ImageView ivLeft;
		    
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
		        ReleaseMP();
		    }
	}
