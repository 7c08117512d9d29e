/*
 * Interstitial callbacks; the video controller also wraps these, mapping onClose to a reward.
 */
package com.jh.xoD;

/**
 * Hears how an interstitial load went and when the shown ad is closed.
 */
public interface yI {
	void onReceiveAdSuccess();

	void onReceiveAdFailed(String error);

	void onClose();
}
