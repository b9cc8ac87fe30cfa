/*
 * A row item that holds only a title, for the limits list adapter.
 */
package com.selmetec.youla.models

import com.selmetec.youla.presentation.model.AdapterItem

class LimitsTariffRowMoreItem(
    val title: String
) : AdapterItem {

    /**
     * No equals is declared, so contents match only for the same instance.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun itemsTheSame(item: AdapterItem): Boolean = item is LimitsTariffRowMoreItem
}
