/*
 * Matches VasPaymentCardItem entries and creates their holders. Right after constructing each
 * holder, it applies the card width, side margins and vertical margins from cardConfig, so every
 * card built by this delegate shares the same sizing, while clicks and other UI events go to the
 * supplied processor.
 */
package com.selmetec.youla.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPaymentCardItem
import com.selmetec.youla.presentation.adapters.PaymentTypeCardConfig
import com.selmetec.youla.presentation.view_holders.VasPaymentTypeViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider

import org.reactivestreams.Processor

class VasPaymentTypeDelegate(
        private val inflater: LayoutInflater,
        private val imageLoader: ImageLoaderProvider,
        private val cardConfig: PaymentTypeCardConfig,
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<VasPaymentCardItem, VasPaymentTypeViewHolder>() {

    /**
     * The sizing is applied only at creation and not in any bind step here, so the values
     * cardConfig holds at that moment are the ones the holder is built with.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasPaymentTypeViewHolder =
            VasPaymentTypeViewHolder(inflater, parent, imageLoader, processor).apply {
                changeCardWidth(cardConfig.width)
                changeSideMargins(cardConfig.marginSide)
                changeVerticalsMargins(cardConfig.marginVerticals)
            }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) = item is VasPaymentCardItem
}
