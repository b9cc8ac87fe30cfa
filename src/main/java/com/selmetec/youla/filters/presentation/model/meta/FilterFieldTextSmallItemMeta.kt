/*
 * Wraps one Field.TextSmall as adapter item metadata; @Parcelize generates Parcelable support,
 * which requires the field to be parcel-writable.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldTextSmallItemMeta(
    val field: Field.TextSmall
) : AdapterItemMeta, Parcelable
