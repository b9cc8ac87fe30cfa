/*
 * Claims the first row of the related-searches list and inflates the header layout for it; the
 * string at that position is never shown.
 */
package com.selmetec.youla.relatedsearches.feeditem.adapter.header

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class HeaderDelegate(
    private val layoutInflater: LayoutInflater
) : AbsListItemAdapterDelegate<String, String, HeaderViewHolder>() {

    /**
     * The choice depends only on the index, not on the string, so items[0] is taken up by the
     * header. For example, in ["a", "b"] only "b" appears as a query row.
     */
    override fun isForViewType(item: String, items: List<String>, position: Int): Boolean {
        return position == 0
    }

    override fun onCreateViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(layoutInflater.inflate(R.layout.item_related_searches_header, parent, false))
    }

    /**
     * Nothing is bound because the header's view does not depend on the item's value.
     */
    override fun onBindViewHolder(item: String, vh: HeaderViewHolder, payloads: MutableList<Any>) {
    }
}
