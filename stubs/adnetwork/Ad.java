/*
 * Stand-in for the ad network SDKs, which can't be reached here: once started, every request
 * fills with a plain placeholder view, and reports are logged in place of the stats server.
 */
package adnetwork;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class Ad {

	static Context appContext;

	public final View view;
	Dialog dialog;

	Ad(View view) {
		this.view = view;
	}

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	// Null until the network is started
	public static Ad request(Context context, String adzId) {
		if (appContext == null) {
			return null;
		}
		TextView view = new TextView(context);
		view.setText("AD " + adzId);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.rgb(0x20, 0x50, 0xA0));
		view.setGravity(Gravity.CENTER);
		view.setPadding(16, 16, 16, 16);
		return new Ad(view);
	}

	public void show(Activity activity, DialogInterface.OnDismissListener listener) {
		dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(view);
		dialog.setOnDismissListener(listener);
		dialog.show();
	}

	public void onBackPressed() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	// A placeholder has nothing to resume, pause, turn or answer for.
	public void resume() {
	}

	public void pause() {
	}

	public void onConfigChanged(int orientation) {
	}

	public void onActivityResult(int request, int resultCode, Intent data) {
	}

	public static void report(String adzId, String event) {
		Log.i("adnetwork", adzId + " " + event);
	}
}
