/*
 * Creates the views for single payment cards in a delegate list and matches them by the
 * VasPaymentCardItem type. Each holder gets the shared processor for its click events. Right after
 * it is constructed, each holder is sized from the PaymentTypeCardConfig.
 */
package com.selmetec.youla.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapter.PaymentTypeCardConfig
import com.selmetec.youla.adapter.view_holder.VasPaymentTypeViewHolder
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPaymentCardItem
import com.selmetec.youla.providers.ImageLoaderProvider

import org.reactivestreams.Processor

class VasPaymentTypeDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoaderProvider,
    private val cardConfig: PaymentTypeCardConfig,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<VasPaymentCardItem, VasPaymentTypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): VasPaymentTypeViewHolder =
        VasPaymentTypeViewHolder(inflater, parent, imageLoader, processor).also {
            it.changeCardWidth(cardConfig.width)
            it.changeSideMargins(cardConfig.marginSide)
            it.changeVerticalsMargins(cardConfig.marginVerticals)
        }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is VasPaymentCardItem
}
