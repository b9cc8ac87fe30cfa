/*
 * Dialog listener that closes its dialog. It does not use which button or item fired, or the
 * stored activity.
 */
package com.selmetec.youla.activities.filters;

import android.content.DialogInterface;

class FiltersActivity$8 implements  DialogInterface.OnClickListener {

	final FiltersActivity activity;

	FiltersActivity$8(FiltersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
