/*
 * Holds an optional ExtendedLocation as parcelable adapter item metadata; a null location is
 * written as null and comes back as null.
 */
package com.selmetec.youla.impl.internal.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterRealtyAddressItemMeta(
    val location: ExtendedLocation?
) : AdapterItemMeta, Parcelable
