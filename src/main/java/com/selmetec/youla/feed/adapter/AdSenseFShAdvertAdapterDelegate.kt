/*
 * Binds feed items of type YAdapterItem.AdSenseFShAdvertItem to AdSenseFShAdvertViewHolder. It
 * inflates item_ad_sense_for_shopping for each holder and passes the inflater and AbConfigProvider
 * to that holder. Window attach and detach events from the list are forwarded to the holder before
 * the base delegate handles them.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.viewholders.main.ad.AdSenseFShAdvertViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.network.AbConfigProvider

class AdSenseFShAdvertAdapterDelegate(
    private val inflater: LayoutInflater,
    private val abConfigProvider: AbConfigProvider
) : YListDelegate<YAdapterItem.AdSenseFShAdvertItem, AdSenseFShAdvertViewHolder>(){

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ) = item is YAdapterItem.AdSenseFShAdvertItem

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The callback can receive holders of any kind in the list, so only this delegate's
        // holders are notified; all holders still reach the super call.
        if (holder is AdSenseFShAdvertViewHolder) {
            holder.onViewAttachedToWindow()
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdSenseFShAdvertViewHolder) {
            holder.onViewDetachedFromWindow()
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * The view is inflated with attachToRoot set to false, which leaves adding it to the parent to
     * the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = AdSenseFShAdvertViewHolder(
        inflater.inflate(R.layout.item_ad_sense_for_shopping, parent, false),
        inflater,
        abConfigProvider
    )

}
