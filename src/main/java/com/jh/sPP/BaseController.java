/*
 * Gives every controller the same two steps: request() asks Ad for an ad in the current config's
 * zone and keeps the result, and the lifecycle methods forward to that kept ad. Subclasses call
 * request() and then tell their listener whether it filled. reSetConfig changes only the zone that
 * later requests use.
 */
package com.jh.sPP;

import android.content.Context;
import android.content.Intent;

import adnetwork.Ad;

/**
 * Base of the controllers: holds one slot's config and its ad, and hands the Activity's calls
 * on to that ad.
 */
public abstract class BaseController {

	com.jh.UK.xoD config;
	Context context;
	/**
	 * Null before the first request and after one that did not fill.
	 */
	Ad ad;

	BaseController(com.jh.UK.xoD config, Context context) {
		this.config = config;
		this.context = context;
	}

	// Requests a new ad for the config's zone; null when none fills.
	Ad request() {
		// Overwritten even with null, so a failed request drops the previous ad and the forwards
		// below then do nothing.
		ad = Ad.request(context, config.adzId);
		return ad;
	}

	// Taken by the next request
	public void reSetConfig(com.jh.UK.xoD config) {
		this.config = config;
	}

	public void resume() {
		// Each forward is skipped while no ad is held, so a call before any fill is harmless.
		if (ad != null) {
			ad.resume();
		}
	}

	public void pause() {
		if (ad != null) {
			ad.pause();
		}
	}

	public void onBackPressed() {
		if (ad != null) {
			ad.onBackPressed();
		}
	}

	public void onConfigChanged(int orientation) {
		if (ad != null) {
			ad.onConfigChanged(orientation);
		}
	}

	public void onActivityResult(int request, int resultCode, Intent data) {
		if (ad != null) {
			ad.onActivityResult(request, resultCode, data);
		}
	}
}
