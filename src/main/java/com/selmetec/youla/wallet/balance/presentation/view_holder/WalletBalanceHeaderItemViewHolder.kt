/*
 * Shows the wallet balance header row. bind writes the item's balance value into the balance text,
 * and a tap on the fill-up button pushes a FillUpClick event into the shared UI event processor.
 * Unlike the other row holders here, it receives an already inflated view rather than inflating a
 * layout from a parent.
 */
package com.selmetec.youla.wallet.balance.presentation.view_holder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.presentation.model.WalletBalanceHeaderItem
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import org.reactivestreams.Processor

class WalletBalanceHeaderItemViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<WalletBalanceHeaderItem>(view, processor) {
    private val balanceText: TextComponent = itemView.findViewById(R.id.balance_tc)
    private val fillUpButton: ButtonComponent = itemView.findViewById(R.id.fill_bc)

    init {
        // The listener is set once at construction, so it survives rebinding. The event carries no
        // item data.
        fillUpButton.setOnClickListener { emitFillUpClick(processor, it) }
    }

    private fun emitFillUpClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(WalletUIEvent.Balance.FillUpClick())
    }

    override fun bind(item: WalletBalanceHeaderItem) {
        balanceText.updateText(item.balanceValue)
    }
}
