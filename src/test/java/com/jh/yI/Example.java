/*
 * Runs one game-like session against the shared xoD and prints what happens: a banner shown at
 * adPos 2, an interstitial shown and closed, a video shown and closed, then one native request.
 * Printer prints every listener callback. Full-screen ads are closed by dismissing Robolectric's
 * latest Dialog and idling the main looper, so the dismiss callback runs before the next readiness
 * print.
 */
package com.jh.yI;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays a game's part: run with mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	// Prints each listener call
	static class Printer implements com.jh.xoD.sPP, com.jh.xoD.yI, com.jh.xoD.iiM, com.jh.xoD.iTUGR {
		public void onReceiveAdSuccess() { System.out.println("  listener: onReceiveAdSuccess"); }
		public void onReceiveAdFailed(String error) { System.out.println("  listener: onReceiveAdFailed " + error); }
		public void onClose() { System.out.println("  listener: onClose"); }
		public void onVideoRewarded() { System.out.println("  listener: onVideoRewarded"); }
		/**
		 * Reads the native view as a TextView, so any other view type would throw here.
		 */
		public void onReceiveAdSuccess(int index, View adView) { System.out.println("  listener: native " + index + " \"" + ((TextView) adView).getText() + "\""); }
		public void onReceiveAdFailed(int index, String error) { System.out.println("  listener: native " + index + " failed " + error); }
	}

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Printer listener = new Printer();
		// The shared instance, the same one com.jh.nvjI.UK forwards config changes to.
		sPP ads = xoD.getInstance();
		// Starts the network before any slot init, as an app would at launch.
		ads.initApplication(activity.getApplication());

		com.jh.UK.yI bannerConfig = new com.jh.UK.yI();
		bannerConfig.adzId = "banner-1";
		System.out.println("initBanner, showBanner(2)");
		ads.initBanner(bannerConfig, activity, listener);
		ads.showBanner(2);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner container is the content view's last child, and the banner is its first
		// child.
		View banner = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		// ALIGN_PARENT_TOP set to TRUE prints top; anything else prints bottom.
		System.out.println("  banner \"" + ((TextView) banner).getText() + "\" sits at the "
				+ (rules[RelativeLayout.ALIGN_PARENT_TOP] == RelativeLayout.TRUE ? "top" : "bottom"));

		com.jh.UK.nvjI intersConfig = new com.jh.UK.nvjI();
		intersConfig.adzId = "inters-1";
		System.out.println("initInterstitial, showInterstitial");
		ads.initInterstitial(intersConfig, activity, listener);
		// Printed before any load call, to show whether init alone loaded the ad.
		System.out.println("  ready " + ads.isInterstitialReady("level-end"));
		ads.showInterstitial("level-end");
		close();
		// Printed again after the close, to show whether the ad was spent.
		System.out.println("  ready " + ads.isInterstitialReady("level-end"));

		com.jh.UK.YcCW videoConfig = new com.jh.UK.YcCW();
		videoConfig.adzId = "video-1";
		System.out.println("initVideo, showVideo");
		ads.initVideo(videoConfig, activity, listener);
		System.out.println("  ready " + ads.isVideoReady());
		ads.showVideo();
		// Closing the video prints onVideoRewarded, since the video controller maps close to the
		// reward.
		close();

		com.jh.UK.iTUGR nativeConfig = new com.jh.UK.iTUGR();
		nativeConfig.adzId = "native-1";
		System.out.println("requestNativeAds(0)");
		// Prints the native reply with index 0 and the view's text.
		ads.requestNativeAds(nativeConfig, 0, activity, listener);
	}

	// The player closes the full-screen ad
	static void close() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("  showing " + dialog.isShowing() + "; player closes it");
		dialog.dismiss();
		// Dialog delivers its dismiss listener on the main looper; idling runs it, so the
		// controller clears its ad and the listener's onClose prints here.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
