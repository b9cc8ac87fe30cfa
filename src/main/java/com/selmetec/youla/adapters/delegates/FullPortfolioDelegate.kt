/*
 * Shows full portfolio items in a delegating list: the adapter routes each FullPortfolio entry
 * here, and every holder gets the caller-chosen row layout, the shared event processor, the image
 * loader and the layout resource for each photo, so the views are set by whoever builds the
 * delegate rather than fixed here.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.FullPortfolioVh
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import org.reactivestreams.Processor

/**
 * Both layout ints are resource ids; vhLayout comes before photoLayoutRes here, the reverse of
 * ListPortfolioDelegate.
 */
class FullPortfolioDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider,
    @LayoutRes private val vhLayout: Int,
    @LayoutRes private val photoLayoutRes: Int,
) : AbsListItemAdapterDelegate<YAdapterItem.FullPortfolio, AdapterItem, FullPortfolioVh>() {

    override fun onCreateViewHolder(parent: ViewGroup) = FullPortfolioVh(
        itemView = inflater.inflate(vhLayout, parent, false),
        processor = processor,
        imageLoader = imageLoader,
        photoLayoutRes = photoLayoutRes
    )

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) =
        item is YAdapterItem.FullPortfolio

    override fun onBindViewHolder(
        item: YAdapterItem.FullPortfolio,
        holder: FullPortfolioVh,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }
}
