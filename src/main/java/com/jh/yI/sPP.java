/*
 * Declares the whole ad API an app drives. It covers a banner slot and four interstitial slots
 * matching nvjI.homeinters 0 to 3 (plain, home, fix and game time). It also covers splash, plain
 * and insert video matching YcCW.videoType 0 and 1, native ads, and the Activity and Application
 * lifecycle hooks. Each slot is set up by an init call that takes its config and listener; that
 * slot's later load, ready, show and report calls take no config and act on what init set up.
 */
package com.jh.yI;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;

import java.util.Map;

/**
 * What an app calls for its ads; xoD routes each call to the controller held for it.
 */
public abstract class sPP {

	public abstract void initBanner(com.jh.UK.yI config, Context context, com.jh.xoD.sPP listener);

	public abstract void showBanner(int adPos);

	public abstract void showBanner(int adPos, boolean isHighMemorySDK);

	public abstract void showBanner(int adPos, boolean isHighMemorySDK, int mBannerTopY);

	public abstract void hiddenBanner();

	public abstract void initInterstitial(com.jh.UK.nvjI config, Context context, com.jh.xoD.yI listener);

	public abstract void initHomeInterstitial(com.jh.UK.nvjI config, Context context, com.jh.xoD.yI listener);

	public abstract void initFixInterstitial(com.jh.UK.nvjI config, Context context, com.jh.xoD.yI listener);

	public abstract void initGameTimeInterstitial(com.jh.UK.nvjI config, Context context, com.jh.xoD.yI listener);

	public abstract void loadInterstitial();

	public abstract void loadHomeInterstitial();

	public abstract void loadFixInterstitial();

	public abstract void loadGameTimeInterstitial();

	public abstract void showInterstitial(String tag);

	public abstract void showHomeInterstitial(String tag);

	public abstract void showFixInterstitial(String tag);

	public abstract void showGameTimeInterstitial(String tag);

	public abstract boolean isInterstitialReady(String tag);

	public abstract boolean isHomeInterstitialReady(String tag);

	public abstract boolean isFixInterstitialReady(String tag);

	public abstract boolean isGameTimeInterstitialReady(String tag);

	public abstract void showSplash(ViewGroup viewGroup, com.jh.UK.bs config, Context context, com.jh.xoD.YcCW listener);

	/**
	 * Takes a Context but no ViewGroup, so the subclass must keep the one showSplash was given in
	 * order to take the view out.
	 */
	public abstract void removeSplash(Context context);

	public abstract void initVideo(com.jh.UK.YcCW config, Context context, com.jh.xoD.iiM listener);

	public abstract void loadVideo();

	public abstract void showVideo();

	public abstract boolean isVideoReady();

	/**
	 * Report calls carry no zone, so they must use the config that the matching init supplied.
	 */
	public abstract void reportVideoRequest();

	public abstract void reportVideoBack();

	public abstract void reportVideoClick();

	public abstract void initInsertVideo(com.jh.UK.YcCW config, Context context, com.jh.xoD.iiM listener);

	public abstract void loadInsertVideo();

	public abstract void showInsertVideo();

	public abstract boolean isInsertVideoReady();

	public abstract void reportInsertVideoRequest();

	public abstract void reportInsertVideoBack();

	public abstract void reportInsertVideoClick();

	/**
	 * Unlike the other slots, native ads take their config on every request, along with the
	 * caller's index to match the reply.
	 */
	public abstract void requestNativeAds(com.jh.UK.iTUGR config, int index, Context context, com.jh.xoD.iTUGR listener);

	public abstract void resume(Context context);

	public abstract void pause(Context context);

	public abstract void stop(Context context);

	public abstract boolean onBackPressed();

	public abstract void StarActResume();

	public abstract void StarActPause();

	public abstract void onConfigurationChanged(Context context, Configuration newConfig);

	public abstract void initApplication(Application application);

	public abstract void onActivityResult(int request, int resultCode, Intent data);

	// The base holds no slot of its own, so it only logs the refresh.
	public void reSetConfig(Map<String, com.jh.UK.xoD> infos) {
		// keySet on a null map throws. Only the keys are logged, at error level, so the line
		// appears whatever the debug setting.
		com.jh.iTUGR.yI.LogE("reSetConfig " + infos.keySet());
	}
}
