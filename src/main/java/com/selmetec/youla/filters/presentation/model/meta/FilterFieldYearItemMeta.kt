/*
 * Wraps one Field.Year as parcelable adapter item metadata for a list adapter.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldYearItemMeta(
    val field: Field.Year
) : AdapterItemMeta, Parcelable
