/*
 * Shows a portfolio list through five delegates, one per item kind, all given the same
 * PublishProcessor of UIEvents. Callers subscribe to that processor through getClickEvents.
 * setData replaces the backing list in place, then either redraws every row or applies a
 * precomputed DiffUtil result.
 */
package com.selmetec.youla.adapters

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.R
import com.selmetec.youla.adapters.delegates.FullPortfolioDelegate
import com.selmetec.youla.adapters.delegates.ListPortfolioDelegate
import com.selmetec.youla.adapters.delegates.PortfolioFieldDelegate
import com.selmetec.youla.adapters.delegates.PortfolioGalleryDelegate
import com.selmetec.youla.feed.adapter.HeaderDelegate
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class PortfolioAdapter constructor(
        layoutInflater: LayoutInflater,
        imageLoader: ImageLoaderProvider,
        @LayoutRes
        private val fieldsLayoutRes: Int,
        @LayoutRes
        private val galleryLayoutRes: Int,
        @LayoutRes
        private val photoLayoutRes: Int
) : ListDelegationAdapter<MutableList<AdapterItem>>() {

    /**
     * Shared by every delegate. As a PublishProcessor it replays nothing, so a subscriber only
     * gets events sent after it subscribes.
     */
    private val processor: PublishProcessor<UIEvent> = PublishProcessor.create()

    init {
        // Starts as an empty list so the non-null assertions in setData do not fail before the
        // first data arrives.
        this.items = ArrayList()

        delegatesManager.addDelegate(PortfolioFieldDelegate(layoutInflater, processor, fieldsLayoutRes))
        delegatesManager.addDelegate(PortfolioGalleryDelegate(layoutInflater, imageLoader, processor,
                galleryLayoutRes, photoLayoutRes))
        delegatesManager.addDelegate(HeaderDelegate(layoutInflater, processor, R.layout.item_portfolio_header))
        delegatesManager.addDelegate(FullPortfolioDelegate(layoutInflater, processor, imageLoader, R.layout.item_product_full_portfolio,
                photoLayoutRes))
        delegatesManager.addDelegate(ListPortfolioDelegate(layoutInflater, processor, imageLoader, photoLayoutRes, R.layout.item_list_portfolio))
    }

    fun setData(data: PortfolioAdapterData) {
        items!!.clear()
        items!!.addAll(data.items)
        // A null diffResult means no diff was computed, so every row is redrawn.
        if (data.diffResult == null) {
            notifyDataSetChanged()
        } else {
            // Notifies only the changed positions. This is correct only if the diff was computed
            // from the previous items to data.items, since the list has already been swapped.
            data.diffResult.dispatchUpdatesTo(this)
        }
    }

    fun getClickEvents(): Flowable<UIEvent> = processor

    data class PortfolioAdapterData(
            val items: List<AdapterItem>,
            val diffResult: DiffUtil.DiffResult?
    )

}
