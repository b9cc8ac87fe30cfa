/*
 * Click listener that closes the DetermineLocationActivity it was built with.
 */
package com.selmetec.youla.activities.location;

import android.view.View;

class DetermineLocationActivity$1 implements View.OnClickListener {
	/**
	 * The activity is held for the listener's lifetime.
	 */
	final DetermineLocationActivity activity;

	DetermineLocationActivity$1(DetermineLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
