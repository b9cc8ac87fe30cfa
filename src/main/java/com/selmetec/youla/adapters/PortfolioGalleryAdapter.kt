/*
 * Shows the photos of a portfolio gallery through a single photo delegate, which pushes events
 * into a processor supplied by the caller. setData swaps the list in place and always redraws
 * every row.
 */
package com.selmetec.youla.adapters

import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import com.selmetec.youla.adapters.delegates.PortfolioGalleryPhotoDelegate
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class PortfolioGalleryAdapter constructor(
        layoutInflater: LayoutInflater,
        imageLoader: ImageLoaderProvider,
        processor: Processor<UIEvent, UIEvent>,
        @LayoutRes
        private val photoLayoutRes: Int
) : BaseAdapter() {

    init {
        // setData casts items to MutableList, which holds only while this ArrayList is not
        // replaced.
        this.items = ArrayList()
        delegatesManager.addDelegate(PortfolioGalleryPhotoDelegate(layoutInflater,
                imageLoader, processor,
                 photoLayoutRes))
    }

    fun setData(data: PortfolioGalleryAdapterData) {
        (items as MutableList).clear()
        (items as MutableList).addAll(data.items)
        notifyDataSetChanged()
    }

    data class PortfolioGalleryAdapterData(
            val items: List<AdapterItem>
    )

}
