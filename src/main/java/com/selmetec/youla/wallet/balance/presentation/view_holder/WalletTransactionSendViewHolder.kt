/*
 * Shows a send-report row that has no bound data of its own. A tap anywhere on the row emits a
 * SendReportClick event to the shared processor.
 */
package com.selmetec.youla.wallet.balance.presentation.view_holder

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionSendItem
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import org.reactivestreams.Processor

class WalletTransactionSendViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<WalletTransactionSendItem>(parent.inflate(R.layout.item_transaction_send), processor) {

    init {
        // The listener sits on the whole item view, so the entire row is the touch target. It is
        // set once in init and kept across rebinds.
        itemView.setOnClickListener { emitSendReportClick(processor, it) }
    }

    private fun emitSendReportClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(WalletUIEvent.Balance.SendReportClick())
    }
}
