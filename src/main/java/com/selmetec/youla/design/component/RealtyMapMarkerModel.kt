/*
 * Parcelable marker state; the defaults describe an empty, unselected marker with no count circle
 * and no highlight.
 */
package com.selmetec.youla.design.component

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

@Parcelize
data class RealtyMapMarkerModel(
    val title: String = "",
    val count: Int? = null,
    val isSelected: Boolean = false,
    @ColorInt val highlightColor: Int? = null,
) : Parcelable
