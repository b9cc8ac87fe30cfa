/*
 * Parcelable title with a selected flag, so a list of these can be stored in a Bundle.
 */
package com.selmetec.youla.impl.internal.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterRadiusDialogItem(
    val title: String,
    val isSelected: Boolean
) : Parcelable
