/*
 * Each show calls request() and reports either success or 'no fill' to the listener. getAdView
 * then hands out the new ad's view for placing, and close hides it.
 */
package com.jh.sPP;

import android.content.Context;
import android.view.View;

/**
 * Banner controller: each show requests a new banner, whose view xoD places.
 */
public class UK extends BaseController {

	com.jh.xoD.sPP listener;

	public UK(com.jh.UK.yI config, Context context, com.jh.xoD.sPP listener) {
		super(config, context);
		this.listener = listener;
	}

	public void show() {
		if (request() != null) {
			listener.onReceiveAdSuccess();
		} else {
			listener.onReceiveAdFailed("no fill");
		}
	}

	// One network only, so the flag changes nothing
	public void show(boolean isHighMemorySDK) {
		show();
	}

	public View getAdView() {
		// Null until a show fills, and again after a show that did not.
		return ad == null ? null : ad.view;
	}

	public void close() {
		if (ad != null) {
			// Only the latest ad's view is hidden; views from earlier shows are no longer
			// referenced here.
			ad.view.setVisibility(View.GONE);
		}
	}
}
