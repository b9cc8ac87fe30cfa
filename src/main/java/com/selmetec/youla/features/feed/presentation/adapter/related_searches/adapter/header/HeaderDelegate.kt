/*
 * Renders the header row: it claims position 0 whatever the item is and inflates a fixed layout
 * with nothing to bind.
 */
package com.selmetec.youla.features.feed.presentation.adapter.related_searches.adapter.header

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class HeaderDelegate(
        private val layoutInflater: LayoutInflater
) : AbsListItemAdapterDelegate<String, String, HeaderViewHolder>() {

    override fun isForViewType(item: String, items: MutableList<String>, position: Int): Boolean {
        // The item is ignored; the holder prepends an empty string on every bind, so position 0 is
        // this header.
        return position == 0
    }

    override fun onBindViewHolder(item: String, vh: HeaderViewHolder, payloads: MutableList<Any>) { }

    override fun onCreateViewHolder(parent: ViewGroup) = layoutInflater
            .inflate(R.layout.item_related_searches_header, parent, false)
            .let(::HeaderViewHolder)
}
