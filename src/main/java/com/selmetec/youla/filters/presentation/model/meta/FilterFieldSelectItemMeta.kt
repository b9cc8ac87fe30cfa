/*
 * Wraps one Field.Select as parcelable adapter item metadata.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

/**
 * Data class equality compares only the wrapped field, so equal fields give equal metas.
 */
@Parcelize
data class FilterFieldSelectItemMeta(
    val field: Field.Select
) : AdapterItemMeta, Parcelable
