/*
 * Parcelable item meta pairing a switch's checked state with its FilterSwitchType, which
 * FilterViewModel reads to pick which filter flag to change.
 */
package com.selmetec.youla.filters.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.filters.presentation.model.item.FilterSwitchType
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterSwitchItemMeta(
    val isChecked: Boolean,
    val type: FilterSwitchType,
) : AdapterItemMeta, Parcelable
