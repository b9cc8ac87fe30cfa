/*
 * Creates row-style view holders for VasPaymentCardItem entries by inflating
 * vas_payment_type_row_item into the parent. Each holder gets the shared processor and image
 * loader. It matches the same item type as VasPaymentTypeDelegate but takes no card config and
 * sizes nothing.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasPaymentCardItem
import com.selmetec.youla.payment_services.presentation.view_holders.VasPaymentTypeRowViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class VasPaymentTypeRowDelegate(
    private val imageLoader: ImageLoader,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<VasPaymentCardItem, VasPaymentTypeRowViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is VasPaymentCardItem

    /**
     * The view is inflated against the parent before the holder exists, so the holder receives a
     * finished view instead of an inflater. The arguments go in the order view, processor, image
     * loader.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasPaymentTypeRowViewHolder =
        VasPaymentTypeRowViewHolder(
            parent.inflate(R.layout.vas_payment_type_row_item),
            processor,
            imageLoader
        )
}
