/*
 * Focus listener that sets costChanged when a field loses focus while filterManager is enabled.
 * Gaining focus changes nothing.
 */
package com.selmetec.youla.activities.filters;

import android.view.View;

class FiltersActivity$10 implements View.OnFocusChangeListener {

	final FiltersActivity activity;

	FiltersActivity$10(FiltersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus && activity.filterManager.enabled) {
			activity.costChanged = true;
		}
	}
}
