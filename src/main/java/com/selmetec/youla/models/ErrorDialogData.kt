/*
 * Parcelable error dialog content. The title may be null, but the message may not.
 */
package com.selmetec.youla.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ErrorDialogData(
    val title: String?,
    val message: String
) : Parcelable
