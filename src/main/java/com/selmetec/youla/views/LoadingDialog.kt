/*
 * A dialog that cannot be cancelled by back or outside touch and shows the loading layout in an
 * untitled window with a transparent background.
 */
package com.selmetec.youla.views

import android.app.Dialog
import android.content.Context
import android.view.Window

import com.selmetec.youla.core.R

class LoadingDialog(context: Context) : Dialog(context, R.style.GradientProgressDialog) {
	init {
		setCancelable(false)
		setCanceledOnTouchOutside(false)
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		setContentView(R.layout.dialog_loading)
		window!!.decorView.setBackgroundResource(android.R.color.transparent)
	}
}
