/*
 * Supplies the adapter with tariff-info rows. It claims
 * ProductAdapterItem.PublishStrategy.TariffInfo items and creates
 * PublicationStrategyTariffInfoViewHolder from the tariff-info layout, passing along the consumer
 * that receives the holder's click events.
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

internal class PublicationStrategyTariffInfoDelegate(
    uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<ProductAdapterItem.PublishStrategy.TariffInfo, PublicationStrategyTariffInfoViewHolder>() {

    /**
     * Every holder this delegate creates shares this consumer, so all tariff-info taps reach one
     * place.
     */
    private val eventConsumer: Consumer<UIEvent> = uiEventConsumer

    /**
     * Only the item's type decides the match; list and position play no part.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is ProductAdapterItem.PublishStrategy.TariffInfo

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): PublicationStrategyTariffInfoViewHolder = PublicationStrategyTariffInfoViewHolder(
        parent.inflate(R.layout.product_item_publication_strategy_tariff_info),
        eventConsumer
    )
}
