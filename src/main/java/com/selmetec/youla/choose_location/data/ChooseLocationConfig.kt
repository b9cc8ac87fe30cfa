/*
 * Parcelable settings for a location-picking screen, carried as one value between Android
 * components.
 */
package com.selmetec.youla.choose_location.data

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseLocationConfig(
    val title: String,
    val applyButtonText: String,
    val showSearchCounter: Boolean,
    val radiusList: List<RadiusBubbleItem>,
    val addNewAddress: Boolean,
    val startLocation: ExtendedLocation,
    val isDialog: Boolean
) : Parcelable {
    /**
     * any() with no predicate is true once the list holds one item.
     */
    fun hasRadiusList(): Boolean = radiusList.any()
}
