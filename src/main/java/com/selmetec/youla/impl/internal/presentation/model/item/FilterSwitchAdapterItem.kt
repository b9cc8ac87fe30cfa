/*
 * Models a filter toggle row: the adapter diffs it by its fields, and its meta passes the checked
 * state and switch type on.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.impl.internal.presentation.model.meta.FilterSwitchItemMeta
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterSwitchAdapterItem(
    private val type: FilterSwitchType,
    val isChecked: Boolean,
    val title: String,
    val isNew: Boolean = false,
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterSwitchAdapterItem
    override fun contentsTheSame(item: AdapterItem): Boolean = item is FilterSwitchAdapterItem && item == this
    /**
     * Title and isNew are not in meta; a new meta is built on each read.
     */
    override val meta: FilterSwitchItemMeta get() = FilterSwitchItemMeta(isChecked, type)
}
