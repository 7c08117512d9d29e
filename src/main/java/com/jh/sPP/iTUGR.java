/*
 * show requests one ad and, if it fills, adds its view to the given ViewGroup before telling the
 * listener. remove takes that view out again and then reports onClose.
 */
package com.jh.sPP;

import android.content.Context;
import android.view.ViewGroup;

import com.jh.xoD.YcCW;

/**
 * Splash controller: shows the ad inside the ViewGroup it is given.
 */
public class iTUGR extends BaseController {

	ViewGroup viewGroup;
	YcCW listener;

	public iTUGR(ViewGroup viewGroup, com.jh.UK.bs config, Context context, YcCW listener) {
		super(config, context);
		this.viewGroup = viewGroup;
		this.listener = listener;
	}

	public void show() {
		if (request() != null) {
			// The view is added before onReceiveAdSuccess, so the listener already finds it in
			// place.
			viewGroup.addView(ad.view);
			listener.onReceiveAdSuccess();
		} else {
			listener.onReceiveAdFailed("no fill");
		}
	}

	public void remove() {
		if (ad != null) {
			viewGroup.removeView(ad.view);
		}
		// onClose is sent even when no ad was shown.
		listener.onClose();
	}
}
