/*
 * Acts as a single facade that creates, holds and drives one helper object per placement slot: a
 * banner, four interstitial slots chosen by config.homeinters, a video and an insert video, a
 * splash and a list of native objects. Each init method builds its slot and loads it at once. The
 * later load, show, ready and report methods forward to that slot behind a null check, so a call
 * made before the matching init only logs or returns false. Lifecycle events (resume, pause, back
 * press, rotation, activity results) fan out to whichever slots exist. reSetConfig pulls fresh
 * per-slot configs from the shared config manager before delegating to the parent.
 */
package com.jh.yI;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jh.adapters.pqNX;
import com.jh.sPP.bs;
import com.jh.sPP.iTUGR;
import com.jh.sPP.nvjI;
import com.jh.sPP.yI;
import com.jh.xoD.YcCW;
import com.jh.xoD.iiM;
import com.pdragon.common.BaseActivityHelper;
import com.pdragon.common.utils.Kh;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class xoD extends sPP {

	/**
	 * Created and attached to the activity in initBanner before banner is assigned, so a non-null
	 * banner implies this container is already set.
	 */
	private  ViewGroup mBannerContainer;
	/**
	 * Stays 0 unless the Kh flag and portrait orientation both held when initBanner ran; it is not
	 * recomputed on later rotation.
	 */
	private  int mStatusBarHeight;  // Banner 距离顶部的像素
	/**
	 * Threshold for mBannerTopY: only values above it produce a bottom margin, equal to the
	 * excess. For example, 10120 gives a 120 px margin, and 10000 or less gives none.
	 */
	private final int bannerTopYLimit = 10000;

	/**
	 * Shared instance, created lazily by getInstance and reused for every later call.
	 */
	static xoD instance;

	/**
	 * Checks twice, once outside and once inside the class lock, so concurrent first callers build
	 * only one instance.
	 */
	public static sPP getInstance() {
		if (instance == null) {
			synchronized (xoD.class) {
				if (instance == null) {
					instance = new xoD();
				}
			}

		}
		return instance;
	}

	public xoD() {
	}

	/**
	 * Each slot stays null until its init method runs; every forwarding method below tests for
	 * null first.
	 */
	com.jh.sPP.UK banner;
	yI interstitial;
	nvjI nativeAd;
	/**
	 * Receives one entry per requestNativeAds call; setNativeAdsResume trims it to the three
	 * newest.
	 */
	ArrayList<nvjI> nativeAds = new ArrayList<nvjI>();
	iTUGR splashAd;
	bs video;
	bs insertVideo;
	yI homeInterstitial;
	yI fixInterstitial;
	yI gameTimeInterstitial;


	@Override
	public void initBanner(com.jh.UK.yI config, Context context, com.jh.xoD.sPP listener) {
		com.jh.iTUGR.yI.LogE("initBanner");
		pqNX.getInstance().resume(context);

		mBannerContainer = new RelativeLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		((Activity)context).addContentView(mBannerContainer, layoutParams);

		banner = new com.jh.sPP.UK(config, context, listener);

		Configuration configuration = context.getResources().getConfiguration(); //获取设置的配置信息
		/** 竖屏并且是带刘海的机型需要margin一下，否则显示的会被刘海挡住 */
		if (Kh.UK(context).UK && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			mStatusBarHeight = BaseActivityHelper.getStatusBarHeight(context);
		}
	}

	@Override
	public void showBanner(int adPos) {
		com.jh.iTUGR.yI.LogE("showBanner adPos : " + adPos);

		if (banner == null) {
			com.jh.iTUGR.yI.LogE("No init Banner");
			return;
		}
		
		// ViewGroup.addView throws IllegalStateException for a view that already has a parent, so
		// detaching first lets showBanner be called repeatedly with the same view.
		if(mBannerContainer.getChildCount()>0 
				&& banner.getAdView()!=null && banner.getAdView().getParent()!=null){
			/*
			 * remove bannerView if it is already contained in other Container
			 */
			ViewGroup parent = (ViewGroup) banner.getAdView().getParent();
			parent.removeView(banner.getAdView());
		}

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int gravity = RelativeLayout.ALIGN_PARENT_BOTTOM;

		// adPos 2 puts the banner at the top, anything else at the bottom
		switch (adPos) {
			// Top placement is the only case that uses the stored notch inset as a top margin.
			case 2: {
				gravity = RelativeLayout.ALIGN_PARENT_TOP;
				adParams.setMargins(0, mStatusBarHeight, 0, 0); //为了不挡住刘海的手机
				break;
			}
			// Case 1 falls through to default, so every value other than 2 (including 0 and
			// negatives) ends at the bottom.
			case 1:
			default: {
				gravity = RelativeLayout.ALIGN_PARENT_BOTTOM;
				break;
			}
		}
		adParams.addRule(gravity, RelativeLayout.TRUE);
		adParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		// show runs before the view is added, so getAdView is read after the banner has prepared
		// it.
		banner.show();
		if(mBannerContainer != null) {
			mBannerContainer.addView(banner.getAdView(), adParams);
		}
	}

	@Override
	public void showBanner(int adPos, boolean isHighMemorySDK) {
		com.jh.iTUGR.yI.LogE("showBanner adPos : " + adPos);
		if (banner == null) {
			com.jh.iTUGR.yI.LogE("No init Banner");
			return;
		}

		if(mBannerContainer.getChildCount()>0
				&& banner.getAdView()!=null && banner.getAdView().getParent()!=null){
			/*
			 * remove bannerView if it is already contained in other Container
			 */
			ViewGroup parent = (ViewGroup) banner.getAdView().getParent();
			parent.removeView(banner.getAdView());
		}

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int gravity = RelativeLayout.ALIGN_PARENT_BOTTOM;

		switch (adPos) {
			case 2: {
				gravity = RelativeLayout.ALIGN_PARENT_TOP;
				adParams.setMargins(0, mStatusBarHeight, 0, 0); //为了不挡住刘海的手机
				break;
			}
			case 1:
			default: {
				gravity = RelativeLayout.ALIGN_PARENT_BOTTOM;
				break;
			}
		}
		adParams.addRule(gravity, RelativeLayout.TRUE);
		adParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		banner.show(isHighMemorySDK);
		if(mBannerContainer != null) {
			mBannerContainer.addView(banner.getAdView(), adParams);
		}
	}

	@Override
	public void showBanner(int adPos, boolean isHighMemorySDK, int mBannerTopY) {
		com.jh.iTUGR.yI.LogE("showBanner adPos : " + adPos + " isHighMemorySDK:" + isHighMemorySDK + " mBannerTopY:" + mBannerTopY);
		int marginBottom = 0;

		if (mBannerTopY > bannerTopYLimit) {
			marginBottom = mBannerTopY - bannerTopYLimit;
			com.jh.iTUGR.yI.LogE("使用 mBannerTopY ");
		} else {
			com.jh.iTUGR.yI.LogE("不使用 mBannerTopY ");
		}

		if (banner == null) {
			com.jh.iTUGR.yI.LogE("No init Banner");
			return;
		}

		if(mBannerContainer.getChildCount()>0
				&& banner.getAdView()!=null && banner.getAdView().getParent()!=null){
			/*
			 * remove bannerView if it is already contained in other Container
			 */
			ViewGroup parent = (ViewGroup) banner.getAdView().getParent();
			parent.removeView(banner.getAdView());
		}

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int gravity = RelativeLayout.ALIGN_PARENT_BOTTOM;

		switch (adPos) {
			case 2: {
				gravity = RelativeLayout.ALIGN_PARENT_TOP;
				adParams.setMargins(0, mStatusBarHeight, 0, 0); //为了不挡住刘海的手机
				break;
			}
			// Only adPos 1 applies marginBottom, keeping the initial ALIGN_PARENT_BOTTOM. Top
			// placement uses the notch inset instead, and other values get no margin at all.
			case 1:
				adParams.setMargins(0, 0,  0, marginBottom);
				break;
			default: {
				gravity = RelativeLayout.ALIGN_PARENT_BOTTOM;
				break;
			}

		}
		adParams.addRule(gravity, RelativeLayout.TRUE);
		adParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		banner.show(isHighMemorySDK);
		if(mBannerContainer != null) {
			mBannerContainer.addView(banner.getAdView(), adParams);
		}
	}


	@Override
	public void hiddenBanner() {
		if (banner != null) {
			banner.close();
		}
	}
	
	@Override
	public void initInterstitial(com.jh.UK.nvjI config, Context context,
								 com.jh.xoD.yI listener) {
		// homeinters selects which of the four interstitial slots a config fills: 0 here, then 1,
		// 2 and 3 in the next three init methods. Passing one config to all four methods therefore
		// fills exactly one slot, and any other value fills none.
		if (config.homeinters == 0) {
			interstitial = new yI(config, context, listener);
			interstitial.load();
		}

	}

	@Override
	public void initHomeInterstitial(com.jh.UK.nvjI config, Context context,
								 com.jh.xoD.yI listener) {
		if (config.homeinters == 1) {
			homeInterstitial = new yI(config, context, listener);
			homeInterstitial.load();
		}

	}

	@Override
	public void initFixInterstitial(com.jh.UK.nvjI config, Context context,
								 com.jh.xoD.yI listener) {
		if (config.homeinters == 2) {
			fixInterstitial = new yI(config, context, listener);
			fixInterstitial.load();
		}

	}

	@Override
	public void initGameTimeInterstitial(com.jh.UK.nvjI config, Context context,
								 com.jh.xoD.yI listener) {
		if (config.homeinters == 3) {
			gameTimeInterstitial = new yI(config, context, listener);
			gameTimeInterstitial.load();
		}

	}
	
	@Override
	public void loadInterstitial() {
		if (interstitial != null) {
			interstitial.load();
		} else {
			com.jh.iTUGR.yI.LogE("No init Interstitial");
		}

	}

	@Override
	public void loadHomeInterstitial() {
		if (homeInterstitial != null) {
			homeInterstitial.load();
		} else {
			com.jh.iTUGR.yI.LogE("No init Interstitial3");
		}

	}

	@Override
	public void loadFixInterstitial() {
		if (fixInterstitial != null) {
			fixInterstitial.load();
		} else {
			com.jh.iTUGR.yI.LogE("No init Interstitial4");
		}

	}

	@Override
	public void loadGameTimeInterstitial() {
		if (gameTimeInterstitial != null) {
			gameTimeInterstitial.load();
		} else {
			com.jh.iTUGR.yI.LogE("No init Interstitial5");
		}

	}

	@Override
	public void showInterstitial(String tag) {
		if (interstitial != null) {
			com.jh.iTUGR.yI.LogE("showInterstitial ");
			interstitial.show();
		} else {
			com.jh.iTUGR.yI.LogE("No init Interstitial");
		}

	}

	@Override
	public void showHomeInterstitial(String tag) {
		if (homeInterstitial != null) {
			com.jh.iTUGR.yI.LogE("showInterstitial 3 ");
			homeInterstitial.show();
		} else {
			com.jh.iTUGR.yI.LogE("No init Home Interstitial");
		}

	}

	@Override
	public void showFixInterstitial(String tag) {
		if (fixInterstitial != null) {
			com.jh.iTUGR.yI.LogE("showInterstitial 4 ");
			fixInterstitial.show();
		} else {
			com.jh.iTUGR.yI.LogE("No init Fix Interstitial");
		}

	}

	@Override
	public void showGameTimeInterstitial(String tag) {
		if (gameTimeInterstitial != null) {
			com.jh.iTUGR.yI.LogE("showInterstitial 5 ");
			gameTimeInterstitial.show();
		} else {
			com.jh.iTUGR.yI.LogE("No init GameTime Interstitial");
		}

	}

	@Override
	public boolean isInterstitialReady(String tag) {
		// A missing slot counts as not ready, so callers may poll this before init without a null
		// check.
		boolean ready = false;
		if (interstitial != null) {
			ready = interstitial.isLoaded();
		}
		return ready;
	}

	@Override
	public boolean isHomeInterstitialReady(String tag) {
		boolean ready = false;
		if (homeInterstitial != null) {
			ready = homeInterstitial.isLoaded();
		}
		return ready;
	}

	@Override
	public boolean isFixInterstitialReady(String tag) {
		boolean ready = false;
		if (fixInterstitial != null) {
			ready = fixInterstitial.isLoaded();
		}
		return ready;
	}

	@Override
	public boolean isGameTimeInterstitialReady(String tag) {
		boolean ready = false;
		if (gameTimeInterstitial != null) {
			ready = gameTimeInterstitial.isLoaded();
		}
		return ready;
	}

	@Override
	public void showSplash(ViewGroup viewGroup, com.jh.UK.bs config,
                           Context context, YcCW listener) {
		// Each call builds and shows a new splash object. removeSplash and the StarAct methods act
		// only on the most recent one.
		splashAd = new iTUGR(viewGroup, config,
                context, listener);
		splashAd.show();
	}

	@Override
	public void removeSplash(Context context) {
		if (splashAd != null) {
			splashAd.remove();
		}
	}

	@Override
	public void initVideo(com.jh.UK.YcCW config, Context context, iiM listener) {
		// Replaces any earlier video object and starts loading immediately; loadVideo later
		// reloads this same object.
		video = new bs(config, context, listener);
		video.load();
	}

	@Override
	public void loadVideo() {
		if (video != null) {
			video.load();
		} else {
			com.jh.iTUGR.yI.LogE("No init Video");
		}
	}

	@Override
	public void showVideo() {
		if (video != null) {
			video.show();
		} else {
			com.jh.iTUGR.yI.LogE("No init Video");
		}
	}

	@Override
	public boolean isVideoReady() {
		boolean ready = false;
		if (video != null) {
			ready = video.isLoaded();
		}
		return ready;
	}

	@Override
	public void reportVideoRequest() {
		if (video != null) {
			video.reportVideoRequest();
		} else {
			com.jh.iTUGR.yI.LogE("No init Video");
		}
	}

	@Override
	public void reportVideoBack() {
		if (video != null) {
			video.reportVideoBack();
		} else {
			com.jh.iTUGR.yI.LogE("No init Video");
		}
	}
	
	@Override
	public void reportVideoClick() {
		if (video != null) {
			video.reportVideoClick();
		} else {
			com.jh.iTUGR.yI.LogE("No init Video");
		}
	}

	@Override
	public void initInsertVideo(com.jh.UK.YcCW config, Context context,
								iiM listener) {
		// Kept separate from video; reSetConfig refreshes it with video config index 1 rather than
		// 0.
		insertVideo = new bs(config, context, listener);
		insertVideo.load();

	}

	@Override
	public void loadInsertVideo() {
		if (insertVideo != null) {
			insertVideo.load();
		} else {
			com.jh.iTUGR.yI.LogE("No init Insert Video");
		}

	}

	@Override
	public void showInsertVideo() {
		if (insertVideo != null) {
			insertVideo.show();
		} else {
			com.jh.iTUGR.yI.LogE("No init Insert Video");
		}
	}

	@Override
	public boolean isInsertVideoReady() {
		boolean ready = false;
		if (insertVideo != null) {
			ready = insertVideo.isLoaded();
		}
		return ready;
	}

	@Override
	public void reportInsertVideoRequest() {
		if (insertVideo != null) {
			insertVideo.reportVideoRequest();
		} else {
			com.jh.iTUGR.yI.LogE("No init Insert Video");
		}

	}

	@Override
	public void reportInsertVideoBack() {
		if (insertVideo != null) {
			insertVideo.reportVideoBack();
		} else {
			com.jh.iTUGR.yI.LogE("No init Insert Video");
		}
	}

	@Override
	public void reportInsertVideoClick() {
		if (insertVideo != null) {
			insertVideo.reportVideoClick();
		} else {
			com.jh.iTUGR.yI.LogE("No init Insert Video");
		}
	}

	@Override
	public void requestNativeAds(com.jh.UK.iTUGR config, int index,
                                 Context context, com.jh.xoD.iTUGR listener) {
		// Each request creates a new object. It is kept both as nativeAd (the latest, used by
		// pause) and in the list walked by resume.
		nativeAd = new nvjI(config, context, listener);
		nativeAd.requestAds(index);

		nativeAds.add(nativeAd);
	}

	/**
	 * insertVideo and splashAd get no call here; splash has its own StarActResume.
	 */
	@Override
	public void resume(Context context) {
		if (banner != null) {
			banner.resume();
		}
		if (interstitial != null) {
			interstitial.resume();
		}

		if (homeInterstitial != null) {
			homeInterstitial.resume();
		}

		if (fixInterstitial != null) {
			fixInterstitial.resume();
		}

		if (gameTimeInterstitial != null) {
			gameTimeInterstitial.resume();
		}

		if (video != null) {
			video.resume();
		}

		setNativeAdsResume();

	}

	// Keeps only the three most recent native ads and resumes them
	private void setNativeAdsResume(){
		// For example, with 5 entries len-3 is 2, so indexes 0 and 1 are removed and 2 to 4 are
		// resumed. With 3 or fewer entries nothing is removed. Removal goes through the iterator
		// so the loop can shrink the list while walking it.
		int len = nativeAds.size();
		Iterator<nvjI> iter = nativeAds.iterator();
		int i = 0;
		while(iter.hasNext()){
			nvjI nativeAd = iter.next();
			if(i < len-3){
				iter.remove();
			}else{
				if(nativeAd != null){
					nativeAd.resume();
				}
			}
			i++;
		}
	}

	@Override
	public void pause(Context context) {
		if (banner != null) {
			banner.pause();
		}
		if (interstitial != null) {
			interstitial.pause();
		}

		if (homeInterstitial != null) {
			homeInterstitial.pause();
		}

		if (fixInterstitial != null) {
			fixInterstitial.pause();
		}

		if (gameTimeInterstitial != null) {
			gameTimeInterstitial.pause();
		}

		if (video != null) {
			video.pause();
		}
		
		// Only the newest native object is paused here, while resume walks the whole trimmed list.
		if (nativeAd != null) {
			nativeAd.pause();
		}

	}

	@Override
	public void stop(Context context) {
		// Only the banner is closed on stop; the other slots keep their state.
		if (banner != null) {
			banner.close();
		}

	}

	@Override
	public boolean onBackPressed() {

		if (banner != null) {
			banner.onBackPressed();
		}
		if (interstitial != null) {
			interstitial.onBackPressed();
		}
		if (homeInterstitial != null) {
			homeInterstitial.onBackPressed();
		}
		if (fixInterstitial != null) {
			fixInterstitial.onBackPressed();
		}
		if (gameTimeInterstitial != null) {
			gameTimeInterstitial.onBackPressed();
		}
		if (video != null) {
			video.onBackPressed();
		}
		// Forwards the back press to each existing slot except insertVideo and splash, then always
		// returns false whatever they do.
		return false;
	}

	@Override
	public void StarActResume() {
		if (splashAd != null) {
			splashAd.resume();
		}

	}

	@Override
	public void StarActPause() {
		if (splashAd != null) {
			splashAd.pause();
		}
	}

	@Override
	public void onConfigurationChanged(Context context,
                                       Configuration newConfig) {
		com.jh.iTUGR.yI.LogDByDebug(" onConfigurationChanged " + newConfig.orientation);
		// Only the four interstitial slots receive the new orientation; banner and video do not.
		if(interstitial != null){
			interstitial.onConfigChanged(newConfig.orientation);
		}
		if(homeInterstitial != null){
			homeInterstitial.onConfigChanged(newConfig.orientation);
		}
		if(fixInterstitial != null){
			fixInterstitial.onConfigChanged(newConfig.orientation);
		}
		if(gameTimeInterstitial != null){
			gameTimeInterstitial.onConfigChanged(newConfig.orientation);
		}
	}

	@Override
	public void initApplication(Application application) {
		// Application-level setup goes entirely to the pqNX singleton, the same object initBanner
		// resumes with a context.
		pqNX.getInstance().initApplication(application);
	}

	@Override
	public void onActivityResult(int request, int resultCode, Intent data) {
		if(interstitial != null){
			interstitial.onActivityResult(request, resultCode, data);
		}
		if(homeInterstitial != null){
			homeInterstitial.onActivityResult(request, resultCode, data);
		}
		if(fixInterstitial != null){
			fixInterstitial.onActivityResult(request, resultCode, data);
		}
		if(gameTimeInterstitial != null){
			gameTimeInterstitial.onActivityResult(request, resultCode, data);
		}
		if(video != null){
			video.onActivityResult(request, resultCode, data);
		}
	}

	@Override
	public void reSetConfig(
			Map<String, com.jh.UK.xoD> infos) {
		// Only slots that already exist are refreshed; nothing is created here. The interstitial
		// index passed to getIntersConfig matches the homeinters value each slot was built with (0
		// to 3). The banner config is applied only when non-null, while the others are passed on
		// as returned.
		if(banner != null){
			com.jh.UK.yI bannerConfig = (com.jh.UK.yI) com.jh.nvjI.UK.getInstance().getConfig(com.jh.configmanager.UK.ADS_TYPE_BANNER);
			if(bannerConfig != null){
				banner.reSetConfig(bannerConfig);
			}
		}
		if(interstitial != null){
			com.jh.UK.nvjI interConfig = com.jh.nvjI.UK.getInstance().getIntersConfig(com.jh.configmanager.UK.ADS_TYPE_INTERS,0);
			interstitial.reSetConfig(interConfig);
		}
		if(homeInterstitial != null){
			com.jh.UK.nvjI interConfig = com.jh.nvjI.UK.getInstance().getIntersConfig(com.jh.configmanager.UK.ADS_TYPE_INTERS,1);
			homeInterstitial.reSetConfig(interConfig);
		}
		if(fixInterstitial != null){
			com.jh.UK.nvjI interConfig = com.jh.nvjI.UK.getInstance().getIntersConfig(com.jh.configmanager.UK.ADS_TYPE_INTERS,2);
			fixInterstitial.reSetConfig(interConfig);
		}
		if(gameTimeInterstitial != null){
			com.jh.UK.nvjI interConfig = com.jh.nvjI.UK.getInstance().getIntersConfig(com.jh.configmanager.UK.ADS_TYPE_INTERS,3);
			gameTimeInterstitial.reSetConfig(interConfig);
		}

		if(video != null){
			com.jh.UK.YcCW videoConfig = com.jh.nvjI.UK.getInstance().getVideoConfig(com.jh.configmanager.UK.ADS_TYPE_VIDEO,0);
			video.reSetConfig(videoConfig);
		}
		if(insertVideo != null){
			com.jh.UK.YcCW videoConfig = com.jh.nvjI.UK.getInstance().getVideoConfig(com.jh.configmanager.UK.ADS_TYPE_VIDEO,1);
			insertVideo.reSetConfig(videoConfig);
		}
		// The parent runs after every slot has its new config.
		super.reSetConfig(infos);
	}
}
