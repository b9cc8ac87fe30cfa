/*
 * Delegate for placeholder preview tiles: it matches PreviewsDummyItem entries and inflates a
 * static layout into a bare holder.
 */
package com.selmetec.youla.stories.previews

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.models.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class PreviewDummyAdapterDelegate(
        private val inflater: LayoutInflater,
): AbsListItemAdapterDelegate<PreviewsDummyItem, AdapterItem, PreviewsDummyViewHolder>() {
    /**
     * attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): PreviewsDummyViewHolder {
        return PreviewsDummyViewHolder(inflater.inflate(R.layout.story_preview_dummy_item, parent, false))
    }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is PreviewsDummyItem
    }

    /**
     * Empty because the holder has no bound state; the inflated layout is shown as it is.
     */
    override fun onBindViewHolder(item: PreviewsDummyItem, viewHolder: PreviewsDummyViewHolder, payloads: MutableList<Any>) {

    }
}
