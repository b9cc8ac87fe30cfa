/*
 * Pairs a FilterSwitchType with its checked state as adapter item metadata that Parcelize can
 * write into a Parcel.
 */
package com.selmetec.youla.impl.internal.presentation.model.meta

import android.os.Parcelable
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSwitchType
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterSwitchItemMeta(
    val isChecked: Boolean,
    val type: FilterSwitchType
) : AdapterItemMeta, Parcelable
