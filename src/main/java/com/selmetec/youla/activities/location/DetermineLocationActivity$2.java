/*
 * Broadcast receiver that ends its DetermineLocationActivity with RESULT_OK once a received
 * broadcast finds location enabled.
 */
package com.selmetec.youla.activities.location;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DetermineLocationActivity$2 extends BroadcastReceiver {
	final DetermineLocationActivity activity;

	DetermineLocationActivity$2(DetermineLocationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast that arrives while location is still off is ignored, and the activity stays
		// open.
		if (activity.isLocationEnabled()) {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
}
