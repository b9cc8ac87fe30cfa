/*
 * Turns each ChooseProductItem in the list into a product row and binds it; other item types are
 * left to other delegates.
 */
package com.selmetec.youla.chooseproduct

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem.ChooseProductItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.processors.PublishProcessor

class ChooseProductAdapterDelegate(
    private val inflater: LayoutInflater,
    private val clicks: PublishProcessor<UIEvent>,
    private val imageLoader: ImageLoaderProvider
) : AbsListItemAdapterDelegate<ChooseProductItem, AdapterItem, ChooseProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ChooseProductViewHolder {
        return ChooseProductViewHolder(
            clicks,
            inflater.inflate(R.layout.item_choose_product, parent, false),
            imageLoader
        )
    }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is ChooseProductItem

    override fun onBindViewHolder(
        item: ChooseProductItem,
        viewHolder: ChooseProductViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind redraws the whole row.
        viewHolder.bind(item)
    }
}
