/*
 * load requests an ad and reports fill or 'no fill', and isLoaded is true while that ad is held.
 * show opens the ad in a dialog on the Activity; when the dialog is dismissed, it drops the ad and
 * calls onClose. A new load is needed before the next show.
 */
package com.jh.sPP;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Interstitial controller: loads one full-screen ad, which is spent once it is closed.
 */
public class yI extends BaseController {

	com.jh.xoD.yI listener;

	public yI(com.jh.UK.xoD config, Context context, com.jh.xoD.yI listener) {
		super(config, context);
		this.listener = listener;
	}

	public void load() {
		if (request() != null) {
			listener.onReceiveAdSuccess();
		} else {
			listener.onReceiveAdFailed("no fill");
		}
	}

	public boolean isLoaded() {
		return ad != null;
	}

	public void show() {
		// With nothing loaded, show does nothing and no callback fires.
		if (ad != null) {
			// Casts the controller's context, so that context must be an Activity here or a
			// ClassCastException follows.
			ad.show((Activity) context, new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// Cleared before onClose, so isLoaded is already false inside the callback,
					// and a load started there is not undone.
					ad = null;
					listener.onClose();
				}
			});
		}
	}
}
