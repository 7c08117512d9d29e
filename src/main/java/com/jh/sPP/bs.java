/*
 * Reuses the interstitial controller's load, ready check and show. It wraps the video listener in
 * an interstitial listener that passes load results through and turns onClose into
 * onVideoRewarded. The report methods log events for the current config's zone.
 */
package com.jh.sPP;

import android.content.Context;

import adnetwork.Ad;

/**
 * Video and insert video controller: loads and shows as an interstitial, and closing the
 * watched video rewards it.
 */
public class bs extends yI {

	public bs(com.jh.UK.YcCW config, Context context, final com.jh.xoD.iiM listener) {
		super(config, context, new com.jh.xoD.yI() {
			@Override
			public void onReceiveAdSuccess() {
				listener.onReceiveAdSuccess();
			}

			@Override
			public void onReceiveAdFailed(String error) {
				listener.onReceiveAdFailed(error);
			}

			@Override
			public void onClose() {
				// Fires on every dismissal of the shown ad, whether back or anything else closed
				// it.
				listener.onVideoRewarded();
			}
		});
	}

	public void reportVideoRequest() {
		// Reads config.adzId at call time, so after reSetConfig the reports name the new zone.
		Ad.report(config.adzId, "request");
	}

	public void reportVideoBack() {
		Ad.report(config.adzId, "back");
	}

	public void reportVideoClick() {
		Ad.report(config.adzId, "click");
	}
}
