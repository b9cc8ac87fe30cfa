/*
 * Parcelable title and colors read by MapClusterComponent.update; the nullable highlightColor
 * feeds the shadow tint.
 */
package com.selmetec.youla.design.component

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapClusterModel(
    val title: String,
    @ColorInt val titleColor: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val highlightColor: Int?
) : Parcelable
