/*
 * Dialog item listener that puts the chosen adapter entry into orderByTv. It passes the same
 * position to setOrderBy, so the shown label and the stored choice stay in step.
 */
package com.selmetec.youla.activities.filters;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

class FiltersActivity$5 implements DialogInterface.OnClickListener {

	final FiltersActivity activity;
	final ArrayAdapter adapter;

	FiltersActivity$5(FiltersActivity activity, ArrayAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.orderByTv.setText(
				(CharSequence) adapter.getItem(which));
		activity.setOrderBy(which);
	}
}
