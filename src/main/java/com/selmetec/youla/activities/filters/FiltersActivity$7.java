/*
 * Dialog listener that passes the chosen position to setPublishOrder. It does not dismiss the
 * dialog or change any label itself.
 */
package com.selmetec.youla.activities.filters;

import android.content.DialogInterface;

class FiltersActivity$7 implements  DialogInterface.OnClickListener{

	final FiltersActivity activity;

	FiltersActivity$7(FiltersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.setPublishOrder(which);
	}
}
