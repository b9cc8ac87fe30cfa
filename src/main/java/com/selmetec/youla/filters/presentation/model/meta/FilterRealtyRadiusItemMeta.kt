/*
 * Parcelable adapter item meta holding one nullable ExtendedLocation; as a data class it compares
 * and copies by that value.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterRealtyRadiusItemMeta(val location: ExtendedLocation?) : AdapterItemMeta,
    Parcelable
