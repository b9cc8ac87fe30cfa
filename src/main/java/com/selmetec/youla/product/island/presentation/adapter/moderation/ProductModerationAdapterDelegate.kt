/*
 * Supplies the adapter delegate for moderation notice rows. It builds each holder from
 * product_item_moderation and hands it the shared event consumer, which carries the link taps.
 */
package com.selmetec.youla.product.island.presentation.adapter.moderation

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductModerationAdapterItem
import io.reactivex.functions.Consumer

class ProductModerationAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductModerationAdapterItem, ProductModerationViewHolder>() {

    /**
     * Any ProductModerationAdapterItem matches, whatever its position or neighbours.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is ProductModerationAdapterItem

    /**
     * Inflates into the parent without attaching, then wraps the view with the shared consumer.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductModerationViewHolder =
        ProductModerationViewHolder(
            parent.inflate(R.layout.product_item_moderation),
            uiEventConsumer
        )
}
