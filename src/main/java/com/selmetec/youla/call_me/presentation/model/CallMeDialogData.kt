/*
 * Parcelable dialog arguments; the view model reads phone, name and sipUniSource from them on
 * Init.
 */
package com.selmetec.youla.call_me.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CallMeDialogData(
	val title: String,
	val subtitle: String,
	val phone: String,
	val name: String,
	val sipUniSource: Int? = null,
	val parentTag: String,
	val showKeyBoard: Boolean = false
) : Parcelable
