/*
 * Drives SongPoemActivity as opened from the home screen's second cell, with every media source
 * reporting a 245000 ms length. It checks the lyrics, ads, play/pause button, progress updates,
 * seeking and release. The player is read from the activity's private field so its state can be
 * checked beside the views. Idling the main looper advances the clock that drives the 100 ms
 * updates and playback.
 */
package com.galvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SongPoemActivityTest {
	private ActivityController<SongPoemActivity> controller;
	private SongPoemActivity activity;
	private MediaPlayer player;

	/** Opens the second song from the home screen, as a tap there does. */
	@Before
	public void openSecondSong() {
		// The host's part: every song here lasts 245000 ms (4 min 5 s).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(245000, 0));
		MainRhymeActivity home = Robolectric.buildActivity(MainRhymeActivity.class).setup().get();
		home.gridlsv.performItemClick(null, 1, 1);
		// The song screen is built from the exact intent the home screen started, so it gets
		// position 1 just as a tap would send it.
		controller = Robolectric.buildActivity(SongPoemActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		activity = controller.get();
		player = ReflectionHelpers.getField(activity, "mediaPlayer");
	}

	/**
	 * Returns the resource id the play button's drawable was created from, which tells the play
	 * icon apart from the pause icon.
	 */
	private int shownIcon() {
		return shadowOf(activity.play.getDrawable()).getCreatedFromResId();
	}

	private void touchSeekBar() {
		long now = SystemClock.uptimeMillis();
		// One ACTION_DOWN followed by idling is enough for the activity to react to a touch on the
		// bar.
		activity.seekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTitleAndLyricsWithLineBreaks() {
		assertEquals("Maria Shandi Pelangi Kasih", activity.title.getText().toString());
		String lyrics = activity.song.getText().toString();
		// The lyric text must have its <br> tags turned into real line breaks.
		assertTrue(lyrics.contains("apa yang kau alami kini,\nmungkin tak dapat engkau mengerti,"));
		assertFalse(lyrics.contains("<br>"));
	}

	@Test
	public void bannerLoadsAndInterstitialIsShown() {
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Banner ad", ((TextView) activity.findViewById(R.id.ad_view)).getText().toString());
		// One interstitial from the home screen, then this screen's own.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void tapsPlayPauseAndPlayAgain() {
		assertEquals(R.drawable.play_btn, shownIcon());
		activity.play.performClick();
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.pause_btn, shownIcon());
		// 245000 ms is 4 min 5 s, shown as minutes and seconds with two digits each and a dot
		// between them.
		assertEquals("04.05", activity.endtime.getText().toString());
		assertEquals(245000, activity.seekbar.getMax());

		activity.play.performClick();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.play_btn, shownIcon());
		// Pausing must start an animation on the elapsed-time label, and playing again must clear
		// it.
		assertNotNull(activity.starttime.getAnimation());

		activity.play.performClick();
		assertTrue(player.isPlaying());
		assertNull(activity.starttime.getAnimation());
	}

	@Test
	public void progressFollowsPlayerEvery100ms() {
		activity.play.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		// After 2100 ms the bar shows the position in ms and the label shows 2 whole seconds, so
		// updates must track the player up to the last 100 ms tick.
		assertEquals(2100, activity.seekbar.getProgress());
		assertEquals("00.02", activity.starttime.getText().toString());
	}

	@Test
	public void touchSeeksOnlyWhilePlaying() {
		activity.play.performClick();
		activity.seekbar.setProgress(60000);
		touchSeekBar();
		// While the song is playing, a touch seeks the player to the bar's progress.
		assertEquals(60000, player.getCurrentPosition());

		activity.play.performClick();
		int pausedAt = player.getCurrentPosition();
		activity.seekbar.setProgress(120000);
		touchSeekBar();
		// While paused, the touch must leave the player where it stopped.
		assertEquals(pausedAt, player.getCurrentPosition());
	}

	@Test
	public void completionShowsPlayIcon() {
		activity.play.performClick();
		// Idling 1000 ms past the 245000 ms length lets the player complete.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(246000));
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.play_btn, shownIcon());
	}

	@Test
	public void backFinishesWithSlideAndLeavingReleasesPlayer() {
		activity.play.performClick();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals(R.anim.rightout, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

		controller.pause().stop().destroy();
		// END means the player was released during the controller's teardown.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		// A pending update left behind would read the released player and fail here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}
}
