/*
 * Dialog listener that only dismisses the dialog. It does not use the button index or the stored
 * activity.
 */
package com.selmetec.youla.activities.filters;

import android.content.DialogInterface;

class FiltersActivity$6 implements  DialogInterface.OnClickListener{

	FiltersActivity$6(FiltersActivity activity) {
		this.activity = activity;
	}

	final FiltersActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
