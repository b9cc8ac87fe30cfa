/*
 * Shows a product promotion in a ProductFastSellView and turns taps on its promotion info into
 * ShowPromotionInfo events on the shared processor. The listener is attached once in init and
 * reads meta at click time, so each click reports the promotion of the item most recently passed
 * to bind. bind must set meta before any click, because meta is lateinit.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.views.product.ProductFastSellView
import org.reactivestreams.Processor

class CardPromotionViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<YAdapterItem.CardPromotionItem>(view, processor) {

    private val view: View = view
    private lateinit var meta: YAdapterItemMeta.CardPromotionItemMeta
    private val fastSellView: ProductFastSellView =
        itemView.findViewById(R.id.fast_sell_view)

    init {
        fastSellView.setPromotionInfoClickListener(
            View.OnClickListener {
                processor.onNext(
                    YUIEvent.ShowPromotionInfo(
                        meta.promotion
                    )
                )
            }
        )
    }

    override fun bind(item: YAdapterItem.CardPromotionItem) {
        meta = item.meta
        fastSellView.update(
            item.meta.promotion
        )
    }
}
