/*
 * One titled row in a tariff card, with a slug that defaults to empty.
 */
package com.selmetec.youla.models

import com.selmetec.youla.presentation.model.AdapterItem

class LimitsTariffRowItem(
    val title: String,
    val slug: String = ""
) : AdapterItem {
    /**
     * Not a data class, so this holds only for the same instance.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun itemsTheSame(item: AdapterItem): Boolean = item is LimitsTariffRowItem
}
