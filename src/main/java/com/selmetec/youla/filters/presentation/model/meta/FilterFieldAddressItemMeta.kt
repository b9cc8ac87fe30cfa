/*
 * Bundles an address filter field with a latitude and longitude into one Parcelable adapter item
 * meta, and Parcelize generates the parcel code.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldAddressItemMeta(
        val field: Field.Address,
        val lat: Double,
        val lng: Double
) : AdapterItemMeta, Parcelable
