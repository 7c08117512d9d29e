/*
 * Robolectric tests that drive xoD through each slot and check what reaches the screen, the
 * dialogs, the log and one recording listener. Most tests build a fresh xoD, but the reSetConfig
 * test uses the shared instance because com.jh.nvjI.UK forwards there. Full-screen ads are closed
 * through the latest Dialog, then the main looper is idled so the dismiss callback runs. The
 * assertions read each ad view's text, expected to be 'AD ' plus its zone, to tell which zone
 * filled.
 */
package com.jh.yI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.UK.YcCW;
import com.jh.UK.nvjI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Robolectric supplies a real Activity, dialogs and a main looper that can be idled, with no
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class xoDTest {

	/**
	 * Every listener callback in arrival order, so tests can assert both sequence and count.
	 */
	final List<String> heard = new ArrayList<String>();
	final Listener listener = new Listener();
	Activity activity;
	/**
	 * JUnit makes a new test-class object per test method, so each test gets its own xoD.
	 */
	xoD ads = new xoD();

	/**
	 * One object answers every listener interface; native callbacks record the index and view
	 * text, e.g. '4 AD n4'.
	 */
	class Listener implements com.jh.xoD.sPP, com.jh.xoD.yI, com.jh.xoD.iiM, com.jh.xoD.YcCW, com.jh.xoD.iTUGR {
		public void onReceiveAdSuccess() { heard.add("success"); }
		public void onReceiveAdFailed(String error) { heard.add("failed"); }
		public void onClose() { heard.add("close"); }
		public void onVideoRewarded() { heard.add("rewarded"); }
		public void onReceiveAdSuccess(int index, View adView) { heard.add(index + " " + text(adView)); }
		public void onReceiveAdFailed(int index, String error) { heard.add(index + " failed"); }
	}

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ads.initApplication(activity.getApplication());
	}

	/**
	 * Generic, so it returns the same subtype and callers can then set homeinters or videoType
	 * without a cast.
	 */
	static <T extends com.jh.UK.xoD> T zone(T config, String adzId, String adzType) {
		config.adzId = adzId;
		config.adzType = adzType;
		return config;
	}

	static nvjI inters(int homeinters, String adzId) {
		nvjI config = zone(new nvjI(), adzId, com.jh.configmanager.UK.ADS_TYPE_INTERS);
		config.homeinters = homeinters;
		return config;
	}

	static YcCW video(int videoType, String adzId) {
		YcCW config = zone(new YcCW(), adzId, com.jh.configmanager.UK.ADS_TYPE_VIDEO);
		config.videoType = videoType;
		return config;
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	// Closes the dialog last shown and returns the zone its ad was for
	static String closeShown() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog content's first child is the ad view, and its text names the zone.
		String zone = text(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
		dialog.dismiss();
		// Dialog hands its dismiss listener to the main looper, so idling runs the controller's
		// onDismiss before any readiness check that follows.
		shadowOf(Looper.getMainLooper()).idle();
		return zone;
	}

	static List<String> reports() {
		List<String> reports = new ArrayList<String>();
		// ShadowLog keeps log lines per tag in order; reports are expected under adnetwork as
		// 'zone event'.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("adnetwork")) {
			reports.add(item.msg);
		}
		return reports;
	}

	@Test
	public void bannerSitsTopOrBottomAndHides() {
		ads.initBanner(zone(new com.jh.UK.yI(), "b1", com.jh.configmanager.UK.ADS_TYPE_BANNER), activity, listener);
		ViewGroup content = activity.findViewById(android.R.id.content);
		ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		// initBanner alone is expected to add a full-height container as the last child of the
		// content view.
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);

		ads.showBanner(2);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
		assertEquals("AD b1", text(container.getChildAt(0)));
		// adPos 2 is expected to place the banner at the top.
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(0, params.topMargin); // no notch here
		// Rows are adPos, mBannerTopY and the expected bottom margin. Only adPos 1 with 10150
		// lifts the banner, by 150; adPos 5 with 10150 and adPos 1 with 10000 both give 0.
		int[][] shows = {{1, 0, 0}, {5, 10150, 0}, {1, 10150, 150}, {1, 10000, 0}};
		for (int[] show : shows) {
			ads.showBanner(show[0], true, show[1]);
			// Each show replaces the banner, so the container never holds more than one.
			assertEquals(1, container.getChildCount());
			params = (RelativeLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
			assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
			assertEquals(show[2], params.bottomMargin);
		}
		ads.hiddenBanner();
		assertEquals(View.GONE, container.getChildAt(0).getVisibility());
		// A new show makes the hidden banner visible again.
		ads.showBanner(7, false);
		assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
		// stop is expected to hide the banner just as hiddenBanner does.
		ads.stop(activity);
		assertEquals(View.GONE, container.getChildAt(0).getVisibility());
		// There is one success per show: showBanner(2), the four table rows and showBanner(7),
		// making 6. initBanner adds none.
		assertEquals(6, heard.size());
	}

	@Test
	public void interstitialFillsOnlyItsSlotAndIsSpentOnClose() {
		for (int n = 0; n < 4; n++) {
			// A fresh xoD on each pass, so slots loaded in earlier passes don't count.
			ads = new xoD();
			nvjI config = inters(n, "i" + n);
			ads.initInterstitial(config, activity, listener);
			ads.initHomeInterstitial(config, activity, listener);
			ads.initFixInterstitial(config, activity, listener);
			ads.initGameTimeInterstitial(config, activity, listener);
			// All four inits get the same config, yet only the slot matching its homeinters loads.
			// For example, n = 2 readies only the initFixInterstitial slot.
			assertEquals(Arrays.asList(n == 0, n == 1, n == 2, n == 3), ready());

			ads.showInterstitial("");
			ads.showHomeInterstitial("");
			ads.showFixInterstitial("");
			ads.showGameTimeInterstitial("");
			// Shown dialogs accumulate across passes, so n + 1 means this pass's four shows opened
			// exactly one.
			assertEquals(n + 1, ShadowDialog.getShownDialogs().size());
			assertEquals("AD i" + n, closeShown());
			// Closing spends the ad, so no slot stays ready.
			assertEquals(Arrays.asList(false, false, false, false), ready());

			ads.loadInterstitial();
			ads.loadHomeInterstitial();
			ads.loadFixInterstitial();
			ads.loadGameTimeInterstitial();
			// Loading all four again readies only the matching slot.
			assertEquals(Arrays.asList(n == 0, n == 1, n == 2, n == 3), ready());
		}
		// Each pass adds success, close, success, so the fourth pass's entries sit at indices 9 to
		// 11.
		assertEquals(Arrays.asList("success", "close", "success"), heard.subList(9, 12));
	}

	List<Boolean> ready() {
		// The order is plain, home, fix, game time, matching homeinters 0 to 3.
		return Arrays.asList(ads.isInterstitialReady(""), ads.isHomeInterstitialReady(""),
				ads.isFixInterstitialReady(""), ads.isGameTimeInterstitialReady(""));
	}

	@Test
	public void splashShowsInItsViewGroupUntilRemoved() {
		FrameLayout frame = new FrameLayout(activity);
		// adzType 'splash' has no constant in com.jh.configmanager.UK; showSplash receives its
		// config directly.
		ads.showSplash(frame, zone(new com.jh.UK.bs(), "s1", "splash"), activity, listener);
		assertEquals("AD s1", text(frame.getChildAt(0)));
		// Pause and resume in between must leave the splash view in place.
		ads.StarActPause();
		ads.StarActResume();
		ads.removeSplash(activity);
		assertEquals(0, frame.getChildCount());
		assertEquals(Arrays.asList("success", "close"), heard);
	}

	@Test
	public void videoRewardsOnCloseAndReports() {
		// initVideo alone is expected to load, so the video is ready with no loadVideo call.
		ads.initVideo(video(0, "v0"), activity, listener);
		assertTrue(ads.isVideoReady());
		ads.showVideo();
		assertEquals("AD v0", closeShown());
		// Closing the video spends it and sends the reward.
		assertFalse(ads.isVideoReady());
		ads.loadVideo();
		assertTrue(ads.isVideoReady());
		ads.reportVideoRequest();
		ads.reportVideoBack();
		ads.reportVideoClick();
		// Reports name the zone of the config that initVideo received.
		assertEquals(Arrays.asList("v0 request", "v0 back", "v0 click"), reports());
		assertEquals(Arrays.asList("success", "rewarded", "success"), heard);
	}

	@Test
	public void insertVideoKeepsItsOwnStateAndConfig() {
		// Both video slots are set up, to show that spending one leaves the other loaded.
		ads.initVideo(video(0, "v0"), activity, listener);
		ads.initInsertVideo(video(1, "v1"), activity, listener);
		ads.showInsertVideo();
		assertEquals("AD v1", closeShown());
		assertFalse(ads.isInsertVideoReady());
		assertTrue(ads.isVideoReady());
		ads.loadInsertVideo();
		assertTrue(ads.isInsertVideoReady());
		ads.reportInsertVideoRequest();
		ads.reportInsertVideoBack();
		ads.reportInsertVideoClick();
		assertEquals(Arrays.asList("v1 request", "v1 back", "v1 click"), reports());
		// The two init successes come first, then the reward for the closed insert video, then its
		// reload.
		assertEquals(Arrays.asList("success", "success", "rewarded", "success"), heard);
	}

	@Test
	public void nativeAdsReachTheListenerAndResumeKeepsTheLastThree() {
		for (int i = 0; i < 5; i++) {
			// Each request uses its own zone, n0 to n4, and index, 0 to 4.
			ads.requestNativeAds(zone(new com.jh.UK.iTUGR(), "n" + i, "native"), i, activity, listener);
		}
		assertEquals("4 AD n4", heard.get(4));
		ads.resume(activity);
		// After resume, the held native list is expected to keep three entries, the last being the
		// current nativeAd.
		assertEquals(3, ads.nativeAds.size());
		assertSame(ads.nativeAd, ads.nativeAds.get(2));
	}

	@Test
	public void lifecycleReachesHeldSlotsAndBackClosesTheInterstitial() {
		ads.initBanner(zone(new com.jh.UK.yI(), "b1", com.jh.configmanager.UK.ADS_TYPE_BANNER), activity, listener);
		ads.showBanner(1);
		ads.initInterstitial(inters(0, "i0"), activity, listener);
		ads.initVideo(video(0, "v0"), activity, listener);
		ads.requestNativeAds(zone(new com.jh.UK.iTUGR(), "n0", "native"), 0, activity, listener);
		// Every lifecycle call runs with banner, interstitial, video and native all held; the test
		// passes only if none of them throws.
		ads.pause(activity);
		ads.resume(activity);
		ads.onConfigurationChanged(activity, activity.getResources().getConfiguration());
		ads.onActivityResult(1, Activity.RESULT_OK, null);
		ads.showInterstitial("");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Back while the interstitial shows is expected to return false, yet still dismiss the
		// dialog.
		assertFalse(ads.onBackPressed());
		// Runs the dismiss listener, which clears the ad and sends close.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(ads.isInterstitialReady(""));
		assertEquals("close", heard.get(heard.size() - 1));
	}

	@Test
	public void reSetConfigPointsEachLiveSlotAtItsNewZone() {
		// com.jh.nvjI.UK forwards new configs to the shared instance, so the slots must live
		// there.
		xoD shared = (xoD) xoD.getInstance();
		shared.initBanner(zone(new com.jh.UK.yI(), "b1", com.jh.configmanager.UK.ADS_TYPE_BANNER), activity, listener);
		shared.initInterstitial(inters(0, "i0"), activity, listener);
		shared.initHomeInterstitial(inters(1, "i1"), activity, listener);
		shared.initFixInterstitial(inters(2, "i2"), activity, listener);
		shared.initGameTimeInterstitial(inters(3, "i3"), activity, listener);
		shared.initVideo(video(0, "v0"), activity, listener);
		shared.initInsertVideo(video(1, "v1"), activity, listener);
		Map<String, com.jh.UK.xoD> infos = new HashMap<String, com.jh.UK.xoD>();
		// Keyed by adzId, with one new config per interstitial and video slot and none for the
		// banner.
		for (com.jh.UK.xoD config : new com.jh.UK.xoD[] {inters(0, "new i0"), inters(1, "new i1"),
				inters(2, "new i2"), inters(3, "new i3"), video(0, "new v0"), video(1, "new v1")}) {
			infos.put(config.adzId, config);
		}
		com.jh.nvjI.UK.getInstance().reSetConfig(infos);

		// Each slot's next load is expected to request its new zone; for example, the plain
		// interstitial now shows 'AD new i0'.
		shared.loadInterstitial();
		shared.showInterstitial("");
		assertEquals("AD new i0", closeShown());
		shared.loadHomeInterstitial();
		shared.showHomeInterstitial("");
		assertEquals("AD new i1", closeShown());
		shared.loadFixInterstitial();
		shared.showFixInterstitial("");
		assertEquals("AD new i2", closeShown());
		shared.loadGameTimeInterstitial();
		shared.showGameTimeInterstitial("");
		assertEquals("AD new i3", closeShown());
		shared.loadVideo();
		shared.showVideo();
		assertEquals("AD new v0", closeShown());
		shared.loadInsertVideo();
		shared.showInsertVideo();
		assertEquals("AD new v1", closeShown());
		shared.showBanner(1); // no banner config: the current one stays
		ViewGroup content = activity.findViewById(android.R.id.content);
		ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		assertEquals("AD b1", text(container.getChildAt(0)));
	}

	@Test
	public void callsBeforeInitOnlyLog() {
		// A fresh xoD with no slot init: every call must neither throw nor show anything.
		ads.showBanner(1);
		ads.showBanner(1, true);
		ads.showBanner(1, true, 10150);
		ads.hiddenBanner();
		ads.loadInterstitial();
		ads.showHomeInterstitial("");
		ads.showVideo();
		ads.reportVideoClick();
		ads.loadInsertVideo();
		ads.reportInsertVideoBack();
		ads.removeSplash(activity);
		ads.pause(activity);
		ads.resume(activity);
		ads.StarActResume();
		ads.onConfigurationChanged(activity, activity.getResources().getConfiguration());
		ads.onActivityResult(1, Activity.RESULT_OK, null);
		assertFalse(ads.onBackPressed());
		assertFalse(ads.isVideoReady());
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		assertTrue(heard.isEmpty());
		// Nine of the eighteen calls above are expected to log a line starting 'No init' under the
		// Ads tag; the other calls log no such line.
		int noInit = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			noInit += item.msg.startsWith("No init") ? 1 : 0;
		}
		assertEquals(9, noInit);
	}
}
