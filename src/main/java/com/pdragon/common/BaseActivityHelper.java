/*
 * Resolves the platform's status_bar_height dimension by name at runtime through getIdentifier,
 * which gives 0 when the resource is absent.
 */
package com.pdragon.common;

import android.content.Context;

/**
 * Screen facts for an Activity.
 */
public class BaseActivityHelper {

	// The framework's status_bar_height in pixels, 0 where there is none
	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
