/*
 * Supplies PortfolioGalleryPhotoVh holders for YAdapterItem.PortfolioGalleryPhoto items, each
 * inflated from the caller-given photoLayoutRes and wired to the shared processor and image
 * loader. It declares the same Payload type as PortfolioGalleryDelegate. A list holding gallery
 * rows and single photos side by side needs both delegates registered.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.PortfolioGalleryPhotoVh
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.Payload
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

/**
 * Builds single-photo holders from photoLayoutRes; binding is inherited from AbsListDelegate.
 */
class PortfolioGalleryPhotoDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoaderProvider,
    private val processor: Processor<UIEvent, UIEvent>,
    private val photoLayoutRes: Int
) : AbsListDelegate<YAdapterItem.PortfolioGalleryPhoto, AdapterItem, PortfolioGalleryPhotoVh, Payload>() {

    /**
     * Passing false keeps the view unattached; RecyclerView attaches it when the holder is laid
     * out.
     */
    override fun onCreateViewHolder(parent: ViewGroup): PortfolioGalleryPhotoVh =
            PortfolioGalleryPhotoVh(inflater.inflate(photoLayoutRes, parent, false), processor, imageLoader)

    /**
     * In a list that mixes both item kinds, PortfolioGallery items go to PortfolioGalleryDelegate
     * and PortfolioGalleryPhoto items go to this check.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is YAdapterItem.PortfolioGalleryPhoto

}
