/*
 * Click listener that moves focus to beforeCostEditText and then shows the soft keyboard for it,
 * so one click starts editing that field.
 */
package com.selmetec.youla.activities.filters;

import android.view.View;

class FiltersActivity$3 implements View.OnClickListener {

	FiltersActivity$3(FiltersActivity activity) {
		this.activity = activity;
	}

	final FiltersActivity activity;

	@Override
	public void onClick(View v) {
		activity.beforeCostEditText.requestFocus();
		activity.showKeyboard(activity.beforeCostEditText);
	}
}
