/*
 * index comes back exactly as given to requestAds, so replies can be matched to their requests.
 */
package com.jh.xoD;

import android.view.View;

/**
 * Hears, with the request's index, the native ad's view or why none came.
 */
public interface iTUGR {
	void onReceiveAdSuccess(int index, View adView);

	void onReceiveAdFailed(int index, String error);
}
