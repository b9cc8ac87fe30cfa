/*
 * Matches VasPaymentTypeBlockItem entries and builds their holders, handing each one the inflater,
 * image loader, card layout settings and click processor. The card config is passed through
 * unchanged for the holder to use, whereas VasPaymentTypeDelegate applies width and margins itself
 * right after creating each holder.
 */
package com.selmetec.youla.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPaymentTypeBlockItem
import com.selmetec.youla.presentation.adapters.PaymentTypeCardConfig
import com.selmetec.youla.presentation.view_holders.VasPaymentTypeBlockViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider

import io.reactivex.processors.PublishProcessor

class VasPaymentTypeBlockDelegate(
        private val inflater: LayoutInflater,
        private val imageLoader: ImageLoaderProvider,
        private val cardConfig: PaymentTypeCardConfig,
        private val clicks: PublishProcessor<UIEvent>
) : YListDelegate<VasPaymentTypeBlockItem, VasPaymentTypeBlockViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): VasPaymentTypeBlockViewHolder {
        return VasPaymentTypeBlockViewHolder(inflater, parent, imageLoader, cardConfig, clicks)
    }

    /**
     * Only the item's runtime type decides the match, and the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) = item is VasPaymentTypeBlockItem
}
