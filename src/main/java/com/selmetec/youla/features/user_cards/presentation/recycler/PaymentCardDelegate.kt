/*
 * Delegate for payment card items in a YListDelegate-based list. It claims only
 * YAdapterItem.PaymentCard entries and builds each PaymentCardViewHolder from an inflated
 * payment_card_item layout, handing it the UIEvent processor and the image loader.
 */
package com.selmetec.youla.features.user_cards.presentation.recycler

import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

class PaymentCardDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YListDelegate<YAdapterItem.PaymentCard, PaymentCardViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is YAdapterItem.PaymentCard

    /**
     * The processor and image loader are passed once at creation, so every holder this delegate
     * makes shares the same instances.
     */
    override fun onCreateViewHolder(parent: ViewGroup): PaymentCardViewHolder = PaymentCardViewHolder(
        parent.inflate(R.layout.payment_card_item),
        processor,
        imageLoader
    )
}
