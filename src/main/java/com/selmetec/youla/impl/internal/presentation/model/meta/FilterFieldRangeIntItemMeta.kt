/*
 * Holds a Field.RangeInt together with two Long values as parcelable adapter item metadata.
 * Equality and copy cover the field and both numbers.
 */
package com.selmetec.youla.impl.internal.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFieldRangeIntItemMeta(
    val field: Field.RangeInt,
    val fromValue: Long,
    val toValue: Long
) : AdapterItemMeta, Parcelable
