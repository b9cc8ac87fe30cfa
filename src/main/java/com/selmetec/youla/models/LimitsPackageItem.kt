/*
 * Selectable list item with a title and a message; as a data class, its equality compares all four
 * properties.
 */
package com.selmetec.youla.models

data class LimitsPackageItem(
        val title: String,
        val message: String,
        val isSelected: Boolean = false,
        override val meta: LimitsItemMeta
) : AdapterItem {
    override val stableId: Long = -1L

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * stableId is always -1, so any two package items match here, and only contentsTheSame tells
     * them apart.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is LimitsPackageItem && item.stableId == stableId

    override fun shouldCompareContents(): Boolean = true
}
