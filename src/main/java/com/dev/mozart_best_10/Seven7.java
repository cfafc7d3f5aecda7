/*
 * Drives the seventh and last page of a ring of music screens, looping its own track. Right wraps
 * round to One1, left goes back to Six6, and the stop image returns to MainActivity. Every handler
 * plays a click, calls ReleaseMP, starts the target and finishes this activity, so the next page
 * starts its own music with this one silenced. SoundPool and click ID are static fields of this
 * class, replaced each time onCreate runs. The MediaPlayer field is started last in onCreate and
 * released through ReleaseMP, which the back and destroy callbacks also invoke.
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
public class Seven7 extends Activity 
{
	public static SoundPool soundPool;
    public static int soundIDclick;
    public static SharedPreferences sPrefConsent;
	  @Override
	 protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must run before setContentView, since window features cannot be requested after content
		// is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_seven7);
		sPrefConsent=PreferenceManager.getDefaultSharedPreferences(this);
		//---Звук кнопки---//
				if (soundPool != null) soundPool.release();
				// The previous pool, if any, is released just above so repeated visits keep only
				// one; one stream covers the single click.
				soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		        // Loads the click sample and keeps the ID that the three handlers pass to play.
		        soundIDclick = soundPool.load(this, R.raw.blop, 1); // адрес звука (сэмпла) для воспроизведения//
		        
		        stp = (ImageView) findViewById(R.id.imageViewStop1);
		        this.audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		        
				  stp.setOnClickListener(new OnClickListener() 
				  { public void onClick(View v) 
				  {
					  // 0.3 left and right volume, priority 0, no repeats, normal rate.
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
						// Right from the last page wraps to One1, so the pages form a closed ring.
						Intent intent = new Intent(getApplicationContext(), One1.class);
						startActivity(intent);
				        finish();  
					} });
			        
			        ivLeft.setOnClickListener(new OnClickListener() 
			        { public void onClick(View v) 
			        {
			        	soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
			        	ReleaseMP();
						Intent intent = new Intent(getApplicationContext(), Six6.class);
						startActivity(intent);
				        finish(); 
					} });
					  
					// объект для воспроизведения музыки//
				        mp3 = new MediaPlayer();
				        mp3.setAudioStreamType(AudioManager.STREAM_MUSIC);
						try 
						{
				            mp3.release();
				            // create returns a player already prepared for the raw track, so no
				            // prepare step is needed before setLooping and start.
				            mp3 = MediaPlayer.create(this, R.raw.a7);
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
						  // Also runs if the try block threw; start on a player already playing
						  // leaves it playing.
						  mp3.start();
	}
	  
	  
		public AudioManager audio;
		   public MediaPlayer mp3;
		   ImageView stp;
		      /**
		       * Tears the player down in stop, reset, release order. A tap runs it, and the finish
		       * that follows reaches onDestroy, which runs it again; stop on the released player
		       * then throws IllegalStateException, caught and ignored.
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
			    	// Final cleanup when the activity is destroyed, whether or not a button or
			    	// back already released the player.
			    	super.onDestroy();
			        ReleaseMP();
			    }
}
