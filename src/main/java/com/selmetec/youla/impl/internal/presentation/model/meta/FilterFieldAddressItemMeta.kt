/*
 * Carries a Field.Address with latitude and longitude as adapter item metadata; @Parcelize
 * generates the parceling code from the three constructor properties.
 */
package com.selmetec.youla.impl.internal.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldAddressItemMeta constructor(
    val field: Field.Address,
    val lat: Double,
    val lng: Double
) : AdapterItemMeta, Parcelable
