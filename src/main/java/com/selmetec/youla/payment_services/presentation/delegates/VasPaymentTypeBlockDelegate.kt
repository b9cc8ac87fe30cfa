/*
 * Builds view holders for VasPaymentTypeBlockItem entries of a delegated list. isForViewType picks
 * an item by its runtime type, and onCreateViewHolder passes the new holder what it needs to draw
 * and to report clicks. Every holder gets the same inflater, image loader, card config and clicks
 * processor.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeBlockItem
import com.selmetec.youla.payment_services.presentation.adapters.PaymentTypeCardConfig
import com.selmetec.youla.payment_services.presentation.view_holders.VasPaymentTypeBlockViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.processors.PublishProcessor

class VasPaymentTypeBlockDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val cardConfig: PaymentTypeCardConfig,
    private val clicks: PublishProcessor<UIEvent>
) : YListDelegate<VasPaymentTypeBlockItem, VasPaymentTypeBlockViewHolder>() {

    /**
     * Only the item's type decides the match. The list and position arguments are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is VasPaymentTypeBlockItem

    /**
     * Nothing is configured after construction, so any card sizing from cardConfig is left to the
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasPaymentTypeBlockViewHolder =
        VasPaymentTypeBlockViewHolder(
            inflater,
            parent,
            imageLoader,
            cardConfig,
            clicks
        )
}
