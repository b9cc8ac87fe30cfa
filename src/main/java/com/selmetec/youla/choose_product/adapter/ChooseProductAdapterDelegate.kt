/*
 * Adapter delegate for ChooseProductItem rows. It claims items by their type and inflates
 * item_choose_product for each new holder. It passes the shared click processor and the image
 * loader to ChooseProductViewHolder, which does the binding.
 */
package com.selmetec.youla.choose_product.adapter

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.choose_product.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.processors.PublishProcessor

class ChooseProductAdapterDelegate(
        private val clicks: PublishProcessor<UIEvent>,
        private val imageLoader: ImageLoaderProvider,
) : AbsListItemAdapterDelegate<ChooseProductItem, AdapterItem, ChooseProductViewHolder>() {
    /**
     * Only the runtime type decides the match; the list and position are not used.
     */
    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<AdapterItem>,
            position: Int,
    ): Boolean = item is ChooseProductItem

    /**
     * Payloads are ignored, so even a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(
            item: ChooseProductItem,
            viewHolder: ChooseProductViewHolder,
            payloads: MutableList<Any>,
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ChooseProductViewHolder {
        return ChooseProductViewHolder(
                clicks,
                parent.inflate(R.layout.item_choose_product),
                imageLoader,
        )
    }

}
