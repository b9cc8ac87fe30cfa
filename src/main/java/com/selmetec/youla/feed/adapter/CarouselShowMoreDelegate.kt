/*
 * Delegate for the show-more tile of a carousel: it inflates item_show_more, gives the holder the
 * shared UI event processor, and widens the tile to the carousel card width.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.viewholders.CarouselMoreTileViewHolder
import com.selmetec.youla.feed.impl.CarouselCardConfig
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem

import org.reactivestreams.Processor

class CarouselShowMoreDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val cardConfig: CarouselCardConfig
) : YListDelegate<YAdapterItem.CarouselShowMoreItem, CarouselMoreTileViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the view itself; the parent is passed
     * only so the inflated layout params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): CarouselMoreTileViewHolder =
            CarouselMoreTileViewHolder(
                inflater.inflate(R.layout.item_show_more, parent, false),
                processor
            ).also { viewHolder ->
                viewHolder.changeWidth(cardConfig.cardWidth)
            }

    /**
     * Claimed by type only, wherever the item sits in the list.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean = item is YAdapterItem.CarouselShowMoreItem
}
