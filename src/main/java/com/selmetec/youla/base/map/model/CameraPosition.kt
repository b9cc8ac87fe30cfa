/*
 * Bundles a target Location with an optional zoom and an optional Int pair offset into a
 * Parcelable value.
 */
package com.selmetec.youla.base.map.model

import android.os.Parcelable

import com.selmetec.youla.location.common.data.model.Location

import kotlinx.parcelize.Parcelize

/**
 * isAnimateMove defaults to true, and zoom and offset default to null.
 */
@Parcelize
data class CameraPosition(
    val target: Location,
    val zoom: Float? = null,
    val isAnimateMove: Boolean = true,
    val offset: Pair<Int, Int>? = null
): Parcelable {

}
