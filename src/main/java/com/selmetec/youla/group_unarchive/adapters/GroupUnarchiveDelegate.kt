/*
 * Delegate that claims ProductArchiveItem rows and builds their view holders. It inflates
 * item_discount_product_list without attaching it to the parent, and hands the holder the
 * inflater, the shared event processor and the image loader so the holder can load images and
 * publish UI events.
 */
package com.selmetec.youla.group_unarchive.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.group_unarchive.view_holders.GroupUnarchiveItemViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem

import org.reactivestreams.Processor

class GroupUnarchiveDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider
) : YListDelegate<YAdapterItem.ProductArchiveItem, GroupUnarchiveItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): GroupUnarchiveItemViewHolder =
        GroupUnarchiveItemViewHolder(
            inflater.inflate(R.layout.item_discount_product_list, parent, false),
            inflater, processor, imageLoader
        )

    /**
     * Matches on the item's type alone; the list and position are ignored, so every
     * ProductArchiveItem goes to this delegate wherever it sits.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean =
        item is YAdapterItem.ProductArchiveItem
}
