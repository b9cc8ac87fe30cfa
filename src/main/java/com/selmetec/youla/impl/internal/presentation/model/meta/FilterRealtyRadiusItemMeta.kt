/*
 * Holds an optional ExtendedLocation as parcelable adapter item metadata; two instances are equal
 * when their locations are equal, including both null.
 */
package com.selmetec.youla.impl.internal.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterRealtyRadiusItemMeta(
    val location: ExtendedLocation?
) : AdapterItemMeta, Parcelable
