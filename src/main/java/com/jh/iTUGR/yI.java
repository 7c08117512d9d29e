/*
 * Writes every ad message under the one tag Ads; LogE is not gated, so its lines always reach the
 * log.
 */
package com.jh.iTUGR;

import android.util.Log;

/**
 * The ads' log.
 */
public class yI {
	static final String TAG = "Ads";

	public static void LogE(String msg) {
		Log.e(TAG, msg);
	}

	// Written only while debug logging is on for the tag
	public static void LogDByDebug(String msg) {
		if (Log.isLoggable(TAG, Log.DEBUG)) {
			Log.d(TAG, msg);
		}
	}
}
