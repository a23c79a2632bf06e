/*
 * Runs MainRhymeActivity under Robolectric. It checks that the activity is the launcher, shows its
 * header in the bundled font with eight icons, and sizes the grid only once the grid has width. It
 * also checks that a tap opens SongPoemActivity with the tapped position and slide animations, and
 * that back finishes with a slide. The ad test relies on the stub ad classes, whose loads complete
 * when the main looper is idled, so the toast and log they leave are what it can observe.
 */
package com.galvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.startapp.android.publish.nativead.StartAppNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainRhymeActivityTest {

	@Test
	public void launcherShowsHeaderInFontAndEightIcons() {
		// Resolving the package's launch intent proves the manifest makes MainRhymeActivity the
		// launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.galvinor");
		assertEquals(MainRhymeActivity.class.getName(), launch.getComponent().getClassName());
		MainRhymeActivity activity = Robolectric.buildActivity(MainRhymeActivity.class, launch).setup().get();
		assertEquals("LAGU 1", activity.maintext.getText().toString());
		// Robolectric's shadow typeface records the font's path, so only its file name is matched.
		assertTrue(shadowOf(activity.maintext.getTypeface()).getFontDescription().getFamilyName().endsWith("bubblegumsans.otf"));
		assertEquals(8, activity.gridlsv.getAdapter().getCount());
	}

	@Test
	public void gridIsSizedOnceItHasWidthAndCellsAreSquare() {
		ActivityController<MainRhymeActivity> controller = Robolectric.buildActivity(MainRhymeActivity.class).create();
		MainRhymeActivity activity = controller.get();
		// Not laid out yet: the grid's width is 0, so the count stays 0 for a later pass.
		activity.gridlsv.getViewTreeObserver().dispatchOnGlobalLayout();
		assertEquals(0, activity.adapter.getNumColumns());

		// Starting and showing the activity lays the grid out; idling the main looper then runs
		// the queued layout callback that sets the column count.
		controller.start().resume().visible();
		shadowOf(Looper.getMainLooper()).idle();
		// The default screen is 320 px wide; photo_size 90 and photo_spacing 4 give 320/94 = 3
		// columns and square cells 320/3 - 4 = 102 px high.
		assertEquals(3, activity.adapter.getNumColumns());
		// Without at least one child, the size loop below would pass without checking anything.
		assertTrue(activity.gridlsv.getChildCount() > 0);
		for (int i = 0; i < activity.gridlsv.getChildCount(); i++) {
			assertEquals(102, activity.gridlsv.getChildAt(i).getHeight());
			assertEquals(102, activity.gridlsv.getChildAt(i).getWidth());
		}
	}

	@Test
	public void tappingCellOpensItsSongWithSlide() {
		MainRhymeActivity activity = Robolectric.buildActivity(MainRhymeActivity.class).setup().get();
		// A null view with position and id 5 stands for a tap on the sixth cell; the started
		// intent must carry that position.
		activity.gridlsv.performItemClick(null, 5, 5);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SongPoemActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(5, started.getIntExtra("position", -1));
		// These are the animations the activity passed to overridePendingTransition when it
		// started the song.
		assertEquals(R.anim.rightin, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.rightout, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void backFinishesWithSlide() {
		MainRhymeActivity activity = Robolectric.buildActivity(MainRhymeActivity.class).setup().get();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals(R.anim.rightin, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void interstitialIsShownAndFirstNativeAdGetsImpression() {
		MainRhymeActivity activity = Robolectric.buildActivity(MainRhymeActivity.class).setup().get();
		// Idling lets both stub loads finish. The interstitial's callback must show it, and the
		// delivered native ad must be kept and get exactly one impression.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Interstitial ad", ShadowToast.getTextOfLatestToast());
		StartAppNativeAd nativeAds = ReflectionHelpers.getField(activity, "startAppNativeAd");
		assertSame(nativeAds.getNativeAds().get(0), ReflectionHelpers.getField(activity, "nativeAd"));
		assertEquals(1, ShadowLog.getLogsForTag("StartApp").size());
	}
}
