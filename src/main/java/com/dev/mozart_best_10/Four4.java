/*
 * Runs the fourth page of a seven-page ring of music screens, looping one track while it is open.
 * Right leads to Five5, left to Three3 and the stop image back to MainActivity. All three handlers
 * follow the same order: click sound, ReleaseMP, startActivity, finish, so the outgoing track
 * stops before the next page starts its own. The static SoundPool and click ID belong to this
 * class and are swapped out on each onCreate. The MediaPlayer field is created at the end of
 * onCreate and freed by ReleaseMP, which onBackPressed and onDestroy both call too.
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
public class Four4 extends Activity 
{
	public static SoundPool soundPool;
    public static int soundIDclick;
    public static SharedPreferences sPrefConsent;
	  @Override
	  protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must come before setContentView; asking for a window feature after content is set makes
		// the framework throw.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_four4);
		sPrefConsent=PreferenceManager.getDefaultSharedPreferences(this);
		//---Звук кнопки---//
				if (soundPool != null) soundPool.release();
				// Releasing any previous pool first keeps repeated openings of this page from each
				// leaving a pool behind; maxStreams 1 lets only one click sound at a time.
				soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		        // load returns the ID that every play call below uses.
		        soundIDclick = soundPool.load(this, R.raw.blop, 1); // адрес звука (сэмпла) для воспроизведения//
		        
		        stp = (ImageView) findViewById(R.id.imageViewStop1);
		        this.audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		        
				  stp.setOnClickListener(new OnClickListener() 
				  { public void onClick(View v) 
				  {
					  // Volumes 0.3/0.3, priority 0, loop 0 so the click plays once, rate 1f for
					  // normal pitch.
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
			        	// Stopping the track before the next activity starts keeps two pages'
			        	// music from overlapping.
			        	ReleaseMP();
						Intent intent = new Intent(getApplicationContext(), Five5.class);
						startActivity(intent);
				        finish();  
					} });
			        
			        ivLeft.setOnClickListener(new OnClickListener() 
			        { public void onClick(View v) 
			        {
			        	soundPool.play(soundIDclick, 0.3f, 0.3f, 0, 0, 1f);
			        	ReleaseMP();
						Intent intent = new Intent(getApplicationContext(), Three3.class);
						startActivity(intent);
				        finish(); 
					} });
					  
					// объект для воспроизведения музыки//
				        mp3 = new MediaPlayer();
				        mp3.setAudioStreamType(AudioManager.STREAM_MUSIC);
						try 
						{
				            mp3.release();
				            // MediaPlayer.create hands back a prepared player for the raw
				            // resource, which is why no prepare call comes before start.
				            mp3 = MediaPlayer.create(this, R.raw.a4);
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
						  // This second start also runs when an exception was caught above; on a
						  // player already playing it has no further effect.
						  mp3.start();
	}
	  
	  
		public AudioManager audio;
		   public MediaPlayer mp3;
		   ImageView stp;
		      /**
		       * Frees the player in stop, reset, release order. It can run twice, for example from
		       * a button handler and again from onDestroy, and the second pass throws
		       * IllegalStateException on the released player, which is swallowed.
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
			        // super.onBackPressed finishes the activity, and the music is stopped right
			        // after.
			        ReleaseMP();
			    }

			    @Override
			    protected void onDestroy() 
			    {
			    	super.onDestroy();
			        ReleaseMP();
			    }
}
