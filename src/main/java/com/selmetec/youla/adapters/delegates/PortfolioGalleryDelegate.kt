/*
 * Builds PortfolioGalleryVh holders for YAdapterItem.PortfolioGallery items in lists typed as
 * AdapterItem. Both layouts come from the caller. layoutRes is inflated here for the gallery row.
 * photoLayoutRes is never inflated by this class; it is only forwarded to the holder together with
 * the shared processor and image loader.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.PortfolioGalleryVh
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.Payload
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

/**
 * Binding is inherited from AbsListDelegate; this class only picks the item type and builds the
 * holder.
 */
class PortfolioGalleryDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoaderProvider,
    private val processor: Processor<UIEvent, UIEvent>,
    private val layoutRes: Int,
    private val photoLayoutRes: Int
) : AbsListDelegate<YAdapterItem.PortfolioGallery, AdapterItem, PortfolioGalleryVh, Payload>() {

    /**
     * Argument order differs from the constructor: the holder takes processor before imageLoader.
     */
    override fun onCreateViewHolder(parent: ViewGroup): PortfolioGalleryVh =
        PortfolioGalleryVh(inflater.inflate(layoutRes, parent, false), processor, imageLoader, photoLayoutRes)

    /**
     * Only the item's class decides the match; items and position are not used.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is YAdapterItem.PortfolioGallery


}
