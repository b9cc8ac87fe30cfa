/*
 * Pairs a FilterPickerType with its list of string values as adapter item metadata that can be
 * parcelled.
 */
package com.selmetec.youla.impl.internal.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.impl.internal.presentation.model.item.FilterPickerType
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the values list and restores it in the same order.
 */
@Parcelize
data class FilterPickerItemMeta(
    val type: FilterPickerType,
    val values: List<String>
) : AdapterItemMeta, Parcelable
