/*
 * Toolbar navigation listener that sends taps to CategoryActivity.onBackPressed, so the title
 * reset there applies to them too.
 */
package com.selmetec.youla.activities.main;

import android.view.View;

class CategoryActivity$1 implements View.OnClickListener {
	final CategoryActivity activity;

	CategoryActivity$1(CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
