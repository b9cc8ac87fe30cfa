/*
 * Holds an optional ExtendedLocation as parcelable adapter item metadata, and a null location
 * stays null across a Parcel.
 */
package com.selmetec.youla.impl.internal.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterRealtyCityItemMeta(
    val location: ExtendedLocation?
) : AdapterItemMeta, Parcelable
