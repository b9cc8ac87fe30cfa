/*
 * Supplies the feed adapter with holders for BundlesItem rows. isForViewType claims them, and
 * onCreateViewHolder inflates bundle_item_main and builds a BundleViewHolderV2 that shares this
 * delegate's image loader, inflater, analytics model and event processor; onViewRecycled clears
 * that holder.
 */
package com.selmetec.youla.features.feed.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.feed.bundle.presentation.BundlesItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.CarouselAnalyticsModel
import org.reactivestreams.Processor

class BundleDelegate(
    private val imageLoader: ImageLoader,
    private val inflater: LayoutInflater,
    private val bundleAnalyticsModel: CarouselAnalyticsModel,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<BundlesItem, BundleViewHolderV2>() {

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        (viewHolder as BundleViewHolderV2).clear()
    }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is BundlesItem

    override fun onCreateViewHolder(parent: ViewGroup): BundleViewHolderV2 {
        // attachToRoot is false because RecyclerView adds the view itself.
        val view = inflater.inflate(R.layout.bundle_item_main, parent, false)
        return BundleViewHolderV2(inflater, view, bundleAnalyticsModel, processor, imageLoader)
    }

}
