/*
 * Returns a fresh Kh whose field UK is true only on API 28 and up, when the Activity's root window
 * insets report a display cutout; below 28 it stays false.
 */
package com.pdragon.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowInsets;

/**
 * Whether the screen has a notch.
 */
public class Kh {

	public boolean UK;

	// A notch shows as a DisplayCutout in the Activity's root insets (API 28 and up)
	public static Kh UK(Context context) {
		Kh kh = new Kh();
		if (Build.VERSION.SDK_INT >= 28) {
			// Needs an Activity context or the cast throws. The insets are null until the decor
			// view is attached, which reads as no notch.
			WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
			kh.UK = insets != null && insets.getDisplayCutout() != null;
		}
		return kh;
	}
}
