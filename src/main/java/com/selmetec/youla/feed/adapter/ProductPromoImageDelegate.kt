/*
 * Renders promoted image cards by matching YAdapterItem.PromotedImageCardItem. onCreateViewHolder
 * passes the event processor, image loader and a separate View.OnClickListener to
 * ProductImagePromoViewHolder. That gives the holder two channels for user actions.
 * PromoImageAdapter registers this as its only delegate.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.adapters.viewholders.main.ad.ProductImagePromoViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

/**
 * The click listener is supplied by the caller, such as PromoImageAdapter, and is shared by every
 * holder this delegate creates.
 */
class ProductPromoImageDelegate(private val inflater: LayoutInflater,
                                private val processor: Processor<UIEvent, UIEvent>,
                                private val clickListener: View.OnClickListener,
                                private val imageLoader: ImageLoaderProvider) : YListDelegate<YAdapterItem.PromotedImageCardItem, ProductImagePromoViewHolder>() {

    /**
     * The argument order must match the holder's constructor: inflater, parent, processor, click
     * listener, then image loader.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductImagePromoViewHolder {
        return ProductImagePromoViewHolder(inflater, parent, processor, clickListener, imageLoader)
    }

    /**
     * This is a type check only; list contents and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.PromotedImageCardItem
    }
}
