/*
 * Supplies the adapter with offer rows for the publication-strategy block. It claims
 * ProductAdapterItem.PublishStrategy.Offer items and gives each new
 * PublicationStrategyOfferViewHolder the offer layout plus the shared event consumer, which the
 * holder uses to report taps.
 */
package com.selmetec.youla.product.presentation.adapter.publication

import android.view.ViewGroup
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import io.reactivex.functions.Consumer

internal class PublicationStrategyOfferDelegate(
    uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.PublishStrategy.Offer, PublicationStrategyOfferViewHolder>() {

    /**
     * Every holder created here sends its clicks to this same consumer.
     */
    private val eventConsumer: Consumer<UIEvent> = uiEventConsumer

    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is ProductAdapterItem.PublishStrategy.Offer

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): PublicationStrategyOfferViewHolder = PublicationStrategyOfferViewHolder(
        parent.inflate(R.layout.product_item_publication_strategy_offer),
        eventConsumer
    )
}
