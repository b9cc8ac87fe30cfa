/*
 * Supplies bundle rows to a feed list and claims every YAdapterItem.BundlesItem. Each new
 * BundleViewHolderV2 gets a freshly inflated bundle_item_main view, the inflater, the shared
 * analytics model and the event processor. Binding swaps in a new helper on the model and then
 * runs the base bind. Recycling clears the holder after the base handling.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.main.BundleViewHolderV2
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.analitycs.BundleAnalyticsModel
import com.selmetec.youla.analitycs.helper.BundleAnalyticsHelper
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem

import org.reactivestreams.Processor

class BundleDelegate(
        private val inflater : LayoutInflater,
        private val bundleAnalyticsModel: BundleAnalyticsModel,
        private val processor: Processor<UIEvent, UIEvent>): YListDelegate<YAdapterItem.BundlesItem, BundleViewHolderV2>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.BundlesItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BundleViewHolderV2 =
        BundleViewHolderV2(
            inflater,
            inflater.inflate(R.layout.bundle_item_main, parent, false),
            bundleAnalyticsModel,
            processor)

    override fun onBindViewHolder(item: YAdapterItem.BundlesItem, viewHolder: BundleViewHolderV2, payloads: MutableList<Any>) {
        // The model is one shared instance, so every bind puts a new BundleAnalyticsHelper on it
        // before the base bind runs, and the helper is replaced for all holders that hold this
        // model.
        bundleAnalyticsModel.bundleAnalyticsHelper = BundleAnalyticsHelper()
        super.onBindViewHolder(item, viewHolder, payloads)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        // Base recycle handling runs first; then the holder is cast and cleared.
        super.onViewRecycled(viewHolder)
        (viewHolder as BundleViewHolderV2).clear()
    }
}
