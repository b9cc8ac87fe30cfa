/*
 * Shows list portfolio items in a delegating list: each ListPortfolio entry goes to this delegate,
 * whose holders are built from a caller-chosen row layout with the shared event processor, the
 * image loader and a photo layout resource, and are then bound to the whole item.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.ListPortfolioVh
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import org.reactivestreams.Processor

/**
 * photoLayoutRes comes before vhLayout, unlike FullPortfolioDelegate; both are layout ids, so
 * swapping them still compiles.
 */
class ListPortfolioDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider,
    @LayoutRes private val photoLayoutRes: Int,
    @LayoutRes private val vhLayout: Int
) : AbsListItemAdapterDelegate<YAdapterItem.ListPortfolio, AdapterItem, ListPortfolioVh>() {

    override fun onCreateViewHolder(parent: ViewGroup) = ListPortfolioVh(
        itemView = inflater.inflate(vhLayout, parent, false),
        processor = processor,
        imageLoader = imageLoader,
        photoLayoutRes = photoLayoutRes
    )

    /**
     * Payloads are not read; each update is a full bind.
     */
    override fun onBindViewHolder(
        item: YAdapterItem.ListPortfolio,
        holder: ListPortfolioVh,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is YAdapterItem.ListPortfolio
}
