/*
 * Parcelable title and message for an error dialog, carried in an Intent extra.
 */
package com.selmetec.youla.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ErrorDialogData(val title: String?, val message: String) : Parcelable
