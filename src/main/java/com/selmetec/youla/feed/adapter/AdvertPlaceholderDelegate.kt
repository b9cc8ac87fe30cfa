package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.selmetec.youla.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem

/**
 * An advert placement that no native ad has filled (the compose strategy swaps filled ones for ad
 * items) is shown as an empty row, like the fallback rows.
 */
class AdvertPlaceholderDelegate(
        private val inflater: LayoutInflater
) : AdapterDelegate<List<AdapterItem>>() {

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean =
            items[position] is YAdapterItem.AdvertPlacementItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            PlaceholderViewHolder(inflater.inflate(R.layout.list_item_empty, parent, false))

    /**
     * Nothing to bind: the row is a fixed empty layout.
     */
    override fun onBindViewHolder(
            items: List<AdapterItem>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
    ) = Unit

    private class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
