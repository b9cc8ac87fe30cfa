/*
 * Shows a short toast from a string resource or a string; a null string shows nothing.
 */
package com.selmetec.youla.utils.ktx

import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes

fun Context.showToast(@StringRes messageId: Int) {
	Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(message: String?) {
	message?.let {
		Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
	}
}
