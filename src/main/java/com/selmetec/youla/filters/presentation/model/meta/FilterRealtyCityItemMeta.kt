/*
 * Parcelable adapter item meta that carries one nullable ExtendedLocation; as a data class,
 * equality compares that location.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterRealtyCityItemMeta(val location: ExtendedLocation?) : AdapterItemMeta, Parcelable
