/*
 * Serves ProductOwnerAdapterItem rows in a delegating list adapter. A type check selects them, and
 * every created ProductOwnerViewHolder shares the same image loader for avatars and the same
 * consumer for profile and subscribe clicks.
 */
package com.selmetec.youla.product.island.presentation.adapter.owner

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductOwnerAdapterItem
import io.reactivex.functions.Consumer

class ProductOwnerAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader
): YListDelegate<ProductOwnerAdapterItem, ProductOwnerViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<out AdapterItem>, position: Int): Boolean =
        item is ProductOwnerAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): ProductOwnerViewHolder =
        ProductOwnerViewHolder(imageLoader, parent, uiEventConsumer)
}
