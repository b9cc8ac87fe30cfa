/*
 * Click listener that moves focus to afterCostEditText and then shows the soft keyboard for it, so
 * one click starts editing that field.
 */
package com.selmetec.youla.activities.filters;

import android.view.View;

class FiltersActivity$2 implements View.OnClickListener {
	FiltersActivity$2(FiltersActivity activity) {
		this.activity = activity;
	}

	final FiltersActivity activity;

	@Override
	public void onClick(View v) {
		activity.afterCostEditText.requestFocus();
		activity.showKeyboard(activity.afterCostEditText);
	}
}
