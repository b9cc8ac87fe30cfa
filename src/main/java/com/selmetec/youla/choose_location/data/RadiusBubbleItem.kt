/*
 * One radius option with display text and a selection flag, kept Parcelable.
 */
package com.selmetec.youla.choose_location.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RadiusBubbleItem(
    val radius: Int,
    val text: String,
    val isSelected: Boolean
) : Parcelable
