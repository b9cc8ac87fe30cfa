/*
 * Plugs the block of payment-type cards into a delegate-driven list. isForViewType claims an item
 * only when it is a VasPaymentTypeBlockItem. onCreateViewHolder then builds a
 * VasPaymentTypeBlockViewHolder from the inflater, image loader, card config and click processor
 * held here. Every block created this way therefore shares one event stream and one card sizing.
 */
package com.selmetec.youla.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapter.PaymentTypeCardConfig
import com.selmetec.youla.adapter.view_holder.VasPaymentTypeBlockViewHolder
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPaymentTypeBlockItem
import com.selmetec.youla.providers.ImageLoaderProvider

import io.reactivex.processors.PublishProcessor

class VasPaymentTypeBlockDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoaderProvider,
    private val cardConfig: PaymentTypeCardConfig,
    private val clicks: PublishProcessor<UIEvent>
) : YListDelegate<VasPaymentTypeBlockItem, VasPaymentTypeBlockViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): VasPaymentTypeBlockViewHolder =
        VasPaymentTypeBlockViewHolder(inflater, parent, imageLoader, cardConfig, clicks)

    /**
     * Only the item's own type decides; the item list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is VasPaymentTypeBlockItem
}
