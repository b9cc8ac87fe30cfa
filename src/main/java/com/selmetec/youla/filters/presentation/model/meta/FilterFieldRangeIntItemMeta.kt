/*
 * Pairs an integer-range filter field with from and to bounds, both held as Long, in one
 * Parcelable adapter item meta.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldRangeIntItemMeta(
        val field: Field.RangeInt,
        val fromValue: Long,
        val toValue: Long
) : AdapterItemMeta, Parcelable
