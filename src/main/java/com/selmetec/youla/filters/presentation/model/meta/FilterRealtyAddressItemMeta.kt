/*
 * Holds an optional ExtendedLocation as adapter item metadata that can be parcelled.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

/**
 * A null location is permitted; Parcelize writes and restores it as null.
 */
@Parcelize
data class FilterRealtyAddressItemMeta(
    val location: ExtendedLocation?
) : AdapterItemMeta, Parcelable
