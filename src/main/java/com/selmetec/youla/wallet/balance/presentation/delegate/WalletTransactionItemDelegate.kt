/*
 * Connects WalletTransactionItem models to WalletTransactionViewHolder rows, giving each holder
 * the event processor and the image loader that were injected into the adapter.
 */
package com.selmetec.youla.wallet.balance.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionItem
import com.selmetec.youla.wallet.balance.presentation.view_holder.WalletTransactionViewHolder
import org.reactivestreams.Processor

class WalletTransactionItemDelegate(
        private val imageLoader: ImageLoader,
        private val eventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<WalletTransactionItem, WalletTransactionViewHolder>() {

    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<AdapterItem>,
            position: Int
    ): Boolean = item is WalletTransactionItem

    /**
     * Each call creates a new holder, but every holder shares this delegate's single loader and
     * processor instances.
     */
    override fun onCreateViewHolder(parent: ViewGroup): WalletTransactionViewHolder {
        return WalletTransactionViewHolder(parent, eventProcessor, imageLoader)
    }

}
