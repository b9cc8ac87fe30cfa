/*
 * Adapter row model for a relevant widget. Rows count as the same item when their ids match, and
 * as having the same content when data-class equality over id, text and link holds.
 */
package com.selmetec.youla.feed.relevantwidget.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class RelevantWidgetAdapterItem(
    val id: String,
    val text: String,
    val link: String?
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is RelevantWidgetAdapterItem && item.id == id
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
