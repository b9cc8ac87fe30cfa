/*
 * Parcelable dialog row for a radius option: a display title and whether it is currently selected.
 */
package com.selmetec.youla.filters.data.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class FilterRadiusDialogItem(
    val title: String,
    val isSelected: Boolean
) : Parcelable
