/*
 * Carries a FilterPickerType with its string values as parcelable adapter item metadata.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.filters.presentation.model.item.FilterPickerType
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

/**
 * Equality compares both the type and values, and list equality is order-sensitive, so the same
 * values in another order differ.
 */
@Parcelize
data class FilterPickerItemMeta(
    val type: FilterPickerType,
    val values: List<String>
) : AdapterItemMeta, Parcelable
