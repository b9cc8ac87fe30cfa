/*
 * Wraps one Field.SelectExt as adapter item metadata; @Parcelize generates the Parcel code, so the
 * field's type must be one Parcelize can write.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldSelectExtItemMeta(
    val field: Field.SelectExt
) : AdapterItemMeta, Parcelable
