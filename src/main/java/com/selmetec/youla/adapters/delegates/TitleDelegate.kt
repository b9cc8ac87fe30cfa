/*
 * Draws YAdapterItem.GroupTitle rows inside an AdapterItem list through adapterdelegates4. TitleVH
 * receives only the inflated item_title view and no UIEvent processor.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.viewholders.TitleVH
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class TitleDelegate(
    private val inflater: LayoutInflater
) : AbsListItemAdapterDelegate<YAdapterItem.GroupTitle, AdapterItem, TitleVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): TitleVH {
        return TitleVH(inflater.inflate(R.layout.item_title, parent, false))
    }

    /**
     * Any AdapterItem that is not a GroupTitle returns false and is left for another delegate; the
     * list and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.GroupTitle
    }

    /**
     * Payloads are ignored, so the whole title is rebound on each call.
     */
    override fun onBindViewHolder(item: YAdapterItem.GroupTitle, viewHolder: TitleVH, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

}
