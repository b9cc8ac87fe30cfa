/*
 * Adapter header row with a title and message. Any two header rows count as the same item.
 * Contents match only for the very same instance, because the class does not override equals.
 */
package com.selmetec.youla.models

import com.selmetec.youla.presentation.model.AdapterItem

class LimitsHeaderItem(
    val title: String,
    val message: String
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is LimitsHeaderItem

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
