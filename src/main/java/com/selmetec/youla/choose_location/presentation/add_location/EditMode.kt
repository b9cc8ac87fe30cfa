/*
 * Two parcelable editing modes, map or text, storable in a Bundle.
 */
package com.selmetec.youla.choose_location.presentation.add_location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class EditMode : Parcelable {
    MAP, TEXT
}
