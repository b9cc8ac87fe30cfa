/*
 * Lets a delegate-based list show the feed location row. It claims every FeedLocation item and
 * builds a FeedLocationViewHolder from item_feed_location. Each holder it creates shares the same
 * UI event processor and view model factory.
 */
package com.selmetec.youla.filters.fastfilters.location

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem

import org.reactivestreams.Processor

class FeedLocationAdapterDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val vmFactory: ViewModelFactory<FeedLocationViewModel>
) : YListDelegate<YAdapterItem.FeedLocation, FeedLocationViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean {
        // Only the item's type decides; the list and the position are ignored.
        return item is YAdapterItem.FeedLocation
    }

    override fun onCreateViewHolder(parent: ViewGroup): FeedLocationViewHolder {
        // attachToRoot is false, so the parent only supplies layout params and the view is not
        // added to it here.
        return FeedLocationViewHolder(
            inflater.inflate(R.layout.item_feed_location, parent, false),
            processor,
            vmFactory
        )
    }
}
