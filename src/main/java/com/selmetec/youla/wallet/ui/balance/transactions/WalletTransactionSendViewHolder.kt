/*
 * Renders a row whose whole surface is clickable; each tap pushes a new SendReport event into the
 * shared event processor that the owning adapter passes in.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import org.reactivestreams.Processor

class WalletTransactionSendViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<WalletTransactionSendItem>(parent.inflate(R.layout.item_transaction_send), processor) {

    /**
     * The listener is set once, when the holder is built, so it survives rebinds, and the event
     * carries no item data, so no binding is needed for it.
     */
    init {
        itemView.setOnClickListener {
            emitSendReport(processor, it)
        }
    }
    
    private fun emitSendReport(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(WalletUIEvent.Balance.SendReport())
    }
}
