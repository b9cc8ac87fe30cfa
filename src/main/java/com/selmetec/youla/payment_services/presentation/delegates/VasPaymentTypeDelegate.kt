/*
 * Creates card view holders for VasPaymentCardItem entries and sizes each card from a shared
 * PaymentTypeCardConfig as soon as it is built. The config values are applied here, once for each
 * holder created. Events from every holder go into the one processor passed in.
 */
package com.selmetec.youla.payment_services.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.payment_services.models.presentation.VasPaymentCardItem
import com.selmetec.youla.payment_services.presentation.adapters.PaymentTypeCardConfig
import com.selmetec.youla.payment_services.presentation.view_holders.VasPaymentTypeViewHolder
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class VasPaymentTypeDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val cardConfig: PaymentTypeCardConfig,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<VasPaymentCardItem, VasPaymentTypeViewHolder>() {

    /**
     * Any VasPaymentCardItem matches, whatever its place in the list. VasPaymentTypeRowDelegate
     * matches the same type.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean = item is VasPaymentCardItem

    override fun onCreateViewHolder(parent: ViewGroup): VasPaymentTypeViewHolder =
        VasPaymentTypeViewHolder(
            inflater,
            parent,
            imageLoader,
            processor
        ).also {
            // The sizing runs inside also, so the caller gets back a holder that already has the
            // configured width, side margins and vertical margins.
            it.changeCardWidth(cardConfig.width)
            it.changeSideMargins(cardConfig.marginSide)
            it.changeVerticalsMargins(cardConfig.marginVerticals)
        }
}
