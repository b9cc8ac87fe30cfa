/*
 * Creates view holders for VasPaymentTypesExpandedBlockItem entries from the
 * vas_payment_types_expanded_block_item layout. Each holder gets the shared event processor and
 * image loader, and the item's runtime type alone selects this delegate.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypesExpandedBlockItem
import com.selmetec.youla.payment_services.presentation.view_holders.VasPaymentTypesExpandedBlockViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class VasPaymentTypesExpandedBlockDelegate(
    private val imageLoader: ImageLoader,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<VasPaymentTypesExpandedBlockItem, VasPaymentTypesExpandedBlockViewHolder>() {

    /**
     * The list and position arguments are unused, so any VasPaymentTypesExpandedBlockItem matches
     * wherever it sits.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is VasPaymentTypesExpandedBlockItem

    /**
     * Inflation happens here with the parent as root. The holder then gets the view, the processor
     * and the image loader in that order.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasPaymentTypesExpandedBlockViewHolder =
        VasPaymentTypesExpandedBlockViewHolder(
            parent.inflate(R.layout.vas_payment_types_expanded_block_item),
            processor,
            imageLoader
        )
}
