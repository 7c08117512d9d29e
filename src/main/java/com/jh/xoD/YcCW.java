/*
 * Splash callbacks; onClose also comes from a removal when no ad was shown.
 */
package com.jh.xoD;

/**
 * Hears how a splash went and when it is closed.
 */
public interface YcCW {
	void onReceiveAdSuccess();

	void onReceiveAdFailed(String error);

	void onClose();
}
