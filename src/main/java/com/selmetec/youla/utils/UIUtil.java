/*
 * Shows and dismisses a blocking indeterminate progress dialog; keep the dialog returned by
 * showProgress and pass it to hideProgress, which tolerates null or already closed dialogs.
 */
package com.selmetec.youla.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selmetec.youla.R;

public class UIUtil {

	public static MaterialDialog showProgress(Context context) {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.content(R.string.please_wait);
		builder.progress(true, 0);
		builder.cancelable(false);
		return builder.show();
	}

	public static void hideProgress(MaterialDialog dialog) {
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
	}
	
}
