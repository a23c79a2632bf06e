/*
 * Plays one song chosen by the "position" extra and shows its title and lyrics beside banner and
 * interstitial ads. The static arrays heading, lyrics and playlist run in parallel and are indexed
 * by that position. onCreate builds the MediaPlayer and wires the play button through play(). Each
 * tap starts or pauses playback, shows the total time and calls SeekBarProgressUpdater, which
 * reposts itself on the shared handler every 100 ms while audio plays, moving the seek bar and the
 * elapsed-time label. onDestroy stops and releases the player and removes the pending callback.
 */
package com.galvinor;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class SongPoemActivity extends Activity {
	
	TextView title, song, starttime,endtime;
	ImageView play;
	AdView mAdView;
	/**
	 * HTML lyrics, one per song, each opening with a title line followed by blank lines made of
	 * <br> tags. There are 20 slots, and those from index 7 on are null.
	 */
	public static String[] lyrics={"Lebih Indah Dari Permata – Regina Pangkerego<br><br>"+
			"" +
			"<br><br>"+
"LEBIH INDAH DARI PERMATA<br>"+
"KASIH YESUS TIADA TERKIRA<br>"+
"LEBIH MANIS DARI MADU<br>"+
"SUNGGUH BERHARGA BAGIKU<br>"+
"KASIH YESUS DALAM HIDUPKU<br>"+
"HALELUYA KU MEMUJI-MU DAN BERSYUKUR ATAS KASIH-MU<br>"+
"HALELUYA ALANGKAH INDAHNYA HIDUP DALAM KASIH-MU YESUS",
"Maria Shandi Pelangi Kasih<br><br>" +
"<br><br>"+
"apa yang kau alami kini,<br>" +
"mungkin tak dapat engkau mengerti,<br>" +
"cobaan yang engkau alami,<br>" +
"tak melebihi kekuatanmu.<br>" +
"Tuhanmu tak akan memberi,<br>" +
"ular beracun pada yang minta roti,<br>" +
"satu hal tanamkan di hati,<br>" +
"indah semua yang Tuhan b'ri.<br>" +
"tangan Tuhan sedang merenda,<br>" +
"suatu karya yang agung mulia,<br>" +
"saatnya 'kan tiba nanti,<br>" +
"kau lihat pelangi kasihNYA.<br>" +
"",
"Nikita Pemilik Hidupku.<br><br>"+
"<br><br>"+
"Dalam tanganMu, ‘ku serahkan hidupku,<br>" +
"‘ku taruh penuh, harapku padaMu.<br>" +
"Kemenanganku, hanya ada didalam janjiMu,<br>" +
"Engkaulah Tuhan, Pemilik hidupku.<br>" +
"Dalam tanganMu, ‘ku serahkan hidupku,<br>" +
"‘ku taruh penuh, harapku padaMu.<br>" +
"Kemenanganku, hanya ada didalam janjiMu,<br>" +
"Engkaulah Tuhan, Pemilik hidupku.<br>" +
"Semua yang terjadi dalam hidupku,<br>" +
"semuanya atas seijin diriMu.<br>" +
"Semuanya indah dalam rencanaMu,<br>" +
"s’bab ‘ku tau, Kau Pemilik hidupku.<br>" +
"Dalam tanganMu, ‘ku serahkan hidupku,<br>" +
"‘ku taruh penuh, harapku padaMu.<br>" +
"Kemenanganku, hanya ada didalam janjiMu,<br>" +
"Engkaulah Tuhan, Pemilik hidupku.<br>" +
"Semua yang terjadi dalam hidupku,<br>" +
"semuanya atas seijin diriMu.<br>" +
"Semuanya indah dalam rencanaMu,<br>" +
"s’bab ‘ku tau, Kau Pemilik hidupku.<br>" +
"Semua yang terjadi dalam hidupku,<br>" +
"semuanya atas seijin diriMu.<br>" +
"Semuanya indah dalam rencanaMu,<br>" +
"s’bab ‘ku tau, Kau Pemilik hidupku.<br>" +
"Semua yang terjadi dalam hidupku,<br>" +
"semuanya atas seijin diriMu.<br>" +
"Semuanya indah dalam rencanaMu,<br>" +
"s’bab ‘ku tau, Kau Pemilik hidupku.",
"Pdt Lukas Kusuma KU YAKIN DAN PERCAYA<br><br>" +
"<br><br>" +
"Ku datang padaMu<br>" +
"Mencari wajah-Mu<br>" +
"Kau Allah yg setia, Perlindunganku<br>" +
"Ku panggil namaMu<br>" +
"Kau dengar doaku<br>" +
"Dan aku percaya mujizat-Mu nyata<br>" +
"Yesus ku berserah pada-Mu<br>" +
"Ku takkan menyerah karna Kau mampu<br>" +
"pertolonganMu tlah nyata bagiku<br>" +
"Nyatakanlah Tuhan mujizat-Mu<br>" +
"Kuyakin dan percaya padaMu<br>" +
"Ku panggil namaMu<br>" +
"Kau dengar doaku<br>" +
"Dan aku percaya, mujizat-Mu nyata<br>" +
"Yesus ku berserah kepadaMu<br>" +
"Ku takkan menyerah, karna Kau mampu<br>" +
"PertolonganMu tlah nyata bagiku<br>" +
"Nyatakanlah Tuhan mujizat Mu<br>" +
"Ku yakin dan percaya pada Mu<br>" +
"Ku takkan menyerah, karna Kau mampu<br>" +
"PertolonganMu tlah nyata bagiku<br>" +
"Nyatakanlah Tuhan mujizat-Mu<br>" +
"Ku yakin dan percaya pada-Mu<br>" +
"Ku takkan menyerah, karna Kau mampu<br>" +
"Ku takkan menyerah, karna Kau mampu<br>" +
"PertolonganMu tlah nyata bagiku<br>" +
"Nyatakanlah Tuhan mujizat-Mu<br>" +
"Ku yakin dan percaya padaMu<br>" +
"Ku tetap percaya akan janji-Mu<br>" +
"Takkan terlambat di dalam hidupku<br>" +
"Nyatakanlah Tuhan mujizat-Mu<br>" +
"Ku yakin dan percaya padaMu<br>" +
"Nyatakanlah Tuhan MujizatMu<br>" +
"Ku yakin dan percaya padaMu",
"ROH KUDUS KUATKAN KAMI<br><br>"+"<br><br>" +
"Saat ini RohMu bekerja<br>" +
"Bagi kami disini<br>" +
"Lawat kami, kuatkan kami<br>" +
"Agar kami mampu hadapi<br>" +
"Masalah hidup ini<br>" +
"Tak pernah berhenti<br>" +
"Roh Kudus kuatkan kami<br>" +
"<br>" +
"Reff.<br>" +
"Roh Kudus kuatkanlah kami<br>" +
"Roh Kudus hiburkanlah kami<br>" +
"Roh Kudus tunjukkan jalanMu<br>" +
"Jalan kebenaran dan kehidupan<br>" +
"Yesus jawaban ",
"SUNGGUH KU BANGGA BAPA<br><br>"+
		"<br><br>"+
"Sungguh 'ku bangga Bapa<br>" +
"punya Allah seperti Engkau<br>" +
"sungguh 'ku bangga Yesus<br>" +
"atas s'gala pengorbananMu<br>" +
"Tak ingin aku hidup<br>" +
"lepas dari kasihMu<br>" +
"kasihMu menyelamatkan<br>" +
"dan b'ri 'ku pengharapan<br>" +
"Kini 'ku persembahkan<br>" +
"apa yang aku miliki<br>" +
"memang tiada berarti<br>" +
"bila dibanding dengan kasih-Mu<br>" +
"Namun 'ku ingin memb'ri<br>" +
"dengan sukacita dihati<br>" +
"kar'na 'ku tahu<br>" +
"ini menyenangkan hati-Mu",
"TAK BERHENTI PERCAYA<br><br>"+
		"<br><br>"+
"TAK SEKALIPUN MELUPAKANKU<br>" +
"KAU MENUNTUN LANGKAHKU<br>" +
"... KU TAK PERNAH SENDIRI<br>" +
"... KAU TAK TINGGALKANKU (2x)<br>" +
"CHORUS<br>" +
"KU TAK AKAN PERNAH MENYERAH<br>" +
"SAMPAI KULIHAT KAU BEKERJA<br>" +
"KU PERCAYA MUJIZAT KAN NYATA<br>" +
"KU TAK KAN BERHENTI PERCAYA",
null, null, null, null, null, null, null, null, null, null, null, null, null
};
	/**
	 * Titles shown in the heading view, at the same index as lyrics and playlist; 20 slots, null
	 * from index 7 on.
	 */
	public static String[] heading={"Lebih Indah Dari Permata",
"Maria Shandi Pelangi Kasih",
"Nikita Pemilik Hidupku",
"KU YAKIN DAN PERCAYA",
"ROH KUDUS KUATKAN KAMI",
"SUNGGUH KU BANGGA BAPA",
"TAK BERHENTI PERCAYA",
null, null, null, null, null, null, null, null, null, null, null, null, null
	};
	// Handler to update UI timer, progress bar etc,.
	private final Handler handler = new Handler();

	/**
	 * Raw audio resource ids in the same order as heading and lyrics, with 0 in the slots from
	 * index 7 on.
	 */
	public static int[] playlist={
R.raw.lebihindahdaripermata,
R.raw.mariashandipelangikasih,
R.raw.nikitapemilikhidupku,
R.raw.pdtlukaskusumakuyakindanpercaya,
R.raw.rohkuduskuatkankamipriskila,
R.raw.sungguhkubanggabapaasmirandah,
R.raw.takberhentipercayagreziappiphania,
0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
	};
	/**
	 * Created in onCreate, then stopped, released and set to null in onDestroy.
	 */
	private MediaPlayer mediaPlayer;
	SeekBar seekbar;
	private int mediaFileLengthInMilliseconds; // this value contains the song
												// duration in milliseconds.
												// Look at getDuration() method
												// in MediaPlayer class
	Runnable notification;
	private InterstitialAd interstitial;
	/**
	 * Index into the three parallel arrays, taken from the launching intent.
	 */
	int position;	
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features cannot be requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.songplayactivity);
		// Must follow setContentView, since prepareAds looks up ad_view in the inflated layout.
		prepareAds(); 

		interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener shows the interstitial as soon as it loads.
        interstitial.setAdListener(new AdListener() {
          public void onAdLoaded() {displayInterstitial();}
        });
        interstitial.loadAd(adRequest);
        
		title = (TextView) findViewById(R.id.heading);
		song = (TextView) findViewById(R.id.songyrics);
		starttime = (TextView) findViewById(R.id.starttimer);
		endtime= (TextView) findViewById(R.id.endtimer);
		seekbar=(SeekBar)findViewById(R.id.seekBar1);
		
		      
		play=(ImageView)findViewById(R.id.playpause);

		 // Bundle.getInt returns 0 when the key is absent, which would select the first song.
		 position = getIntent().getExtras().getInt("position");
          title.setText(heading[position]);
		// fromHtml turns each <br> into a line break, and toString keeps plain text without
		// styling spans.
		song.setText(Html.fromHtml(lyrics[position]).toString());
		// MediaPlayer.create returns an already prepared player, so the click handler can call
		// start directly.
		mediaPlayer = MediaPlayer.create(getApplicationContext(), playlist[position]);
		
		// Only installs the click listener; playback does not begin until the first tap.
		play();
		seekbar.setOnTouchListener(new View.OnTouchListener() {
			/**
			 * This is on Touch Listener for Seek bar. We are checking, if the
			 * audio is playing, then on touching the seek bar, we are moving
			 * the audio position to the desired location
			 **/
			public boolean onTouch(View v, MotionEvent event) {
				if (mediaPlayer.isPlaying()) {
					SeekBar sb = (SeekBar) v;
					mediaPlayer.seekTo(sb.getProgress());
				}
				// Returning false lets the SeekBar still handle the touch and move its own thumb.
				return false;
			}
		});
		mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
			/**
			 * Method which updates the SeekBar secondary progress by the
			 * buffering percentage
			 */
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
				seekbar.setSecondaryProgress(percent);
			}
		});
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			/**
			 * Audio playing completion listener. Here we should set the button
			 * as PLAY, as the song has finished playing
			 **/
			public void onCompletion(MediaPlayer mp) {
				// After completion isPlaying is false, so the progress loop stops at its next
				// tick.
				play.setImageResource(R.drawable.play_btn);
			}
		});
		
	}

	/**
	 * Shows the interstitial only if it has finished loading.
	 */
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	    	interstitial.show();
	    }
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mediaPlayer.stop();
		mediaPlayer.release();
		mediaPlayer = null;
		// Cancels the pending progress tick, which would otherwise call into the now-null
		// mediaPlayer field.
		handler.removeCallbacks(notification);

	}
	/**
	 * While audio plays, sets the bar to the current position in milliseconds and schedules a
	 * runnable 100 ms later. That runnable calls this method again, so the loop continues until
	 * isPlaying turns false.
	 */
	private void SeekBarProgressUpdater() {
		if (mediaPlayer.isPlaying()) {
			// A new runnable is made on each call, and the field keeps only the latest one, which
			// onDestroy removes.
			notification = new Runnable() {
				public void run() {
					// Rescheduling happens first, then the elapsed-time label is refreshed from
					// the player position.
					SeekBarProgressUpdater();
                    // Example: 125000 ms gives seconds 5 and minutes 2, and the label reads
                    // "02.05".
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    int seconds = (currentPosition / 1000) % 60;
                    int minutes = (currentPosition / (1000 * 60)) % 60;
                    String curTime = String.format("%02d.%02d", minutes, seconds);
                    
                    starttime.setText(curTime);
				}
			};
		
			// Update the progress again after 100 milliseconds
			seekbar.setProgress(mediaPlayer.getCurrentPosition());
			handler.postDelayed(notification, 100);
		}
	}

	/**
	 * Sets the play/pause toggle on the button; it does not start playback itself.
	 */
	public void play() {

		
		play.setOnClickListener(new View.OnClickListener() 
		{

			

			@Override
			public void onClick(View view) 
			{
				// The duration is read again on every tap, before start or pause.
				mediaFileLengthInMilliseconds = mediaPlayer.getDuration();
				// Example: 245000 ms gives seconds 5 and minutes 4, shown as "04.05". Minutes wrap
				// past 59 because of % 60.
				int seconds = (mediaFileLengthInMilliseconds / 1000) % 60;
				int minutes = (mediaFileLengthInMilliseconds / (1000 * 60)) % 60;
				String totalTime = String.format("%02d.%02d", minutes, seconds);
	               endtime.setText(totalTime);
	               // The bar's max is the duration in milliseconds, so its progress values and the
	               // seekTo call in the touch listener share that unit.
	               seekbar.setMax(mediaPlayer.getDuration());
				// The button's action follows the player's current state, not a stored flag.
				if (!mediaPlayer.isPlaying()) 
				{
					mediaPlayer.start();

					play.setImageResource(R.drawable.pause_btn);
					 // Stops the blinking that was started when playback was paused.
					 starttime.clearAnimation();

				} 
				else 
				{
					mediaPlayer.pause();
					 // Fades the elapsed time from invisible to visible over 1000 ms and repeats
					 // forever, so the label blinks while paused until play resumes.
					 AlphaAnimation fadeAnimation = new AlphaAnimation(0, 1);
                     fadeAnimation.setDuration(1000);

                     fadeAnimation.setStartOffset(20);
                     fadeAnimation.setRepeatCount(Animation.INFINITE);
                     starttime.startAnimation(fadeAnimation);
					
					play.setImageResource(R.drawable.play_btn);
					

				}
				// After start, this begins the 100 ms loop. After pause, isPlaying is false, so
				// nothing new is posted and the running chain ends at its next tick.
				SeekBarProgressUpdater();

					
			}

			
		});

		
}
	@Override
	public void onResume() {
		super.onResume();
		// Forwards the lifecycle event to the StartApp ad object.
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
	@Override
	public void onBackPressed() {
	overridePendingTransition(R.anim.rightin,R.anim.rightout);
		// StartApp's back handling runs before super.onBackPressed finishes the activity.
		startAppAd.onBackPressed();	
		super.onBackPressed();
	}
	/**
	 * Finds the banner view in the layout and loads an ad into it with a request that registers a
	 * test device.
	 */
	private void prepareAds() {
		//AdMob
		mAdView = (AdView)findViewById( R.id.ad_view );
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
   		mAdView.setVisibility( View.GONE );
   		mAdView.setVisibility( View.VISIBLE );
		// Start loading the ad in the background.
        mAdView.loadAd(adRequest);
	}

}
