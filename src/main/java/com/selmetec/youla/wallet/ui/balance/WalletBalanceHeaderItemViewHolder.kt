/*
 * Shows the balance header row: bind copies the item's balance text and background onto the views.
 * The fill-up button pushes a FillUp event into the processor. The views are looked up once at
 * construction and reused on every bind.
 */
package com.selmetec.youla.wallet.ui.balance

import android.view.View
import android.widget.LinearLayout
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import org.reactivestreams.Processor

class WalletBalanceHeaderItemViewHolder(
        view: View,
        processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<WalletBalanceHeaderItem>(view, processor, 401) {

    private val balanceContainer: LinearLayout = itemView.findViewById(R.id.balance_container)
    private val balanceText: TextComponent = itemView.findViewById(R.id.balance_tc)
    private val fillUpButton: ButtonComponent = itemView.findViewById(R.id.fill_bc)

    init {
        // Set once per holder rather than in bind, since the event carries no item data and needs
        // no rebinding when the holder is recycled.
        fillUpButton.setOnClickListener { processor.onNext(WalletUIEvent.Balance.FillUp()) }
    }

    override fun bind(item: WalletBalanceHeaderItem) {
        balanceText.updateText(item.balanceValue)
        // The background is reapplied on every bind, even when only the text changed.
        balanceContainer.setBackgroundResource(item.backgroundRes)
    }
}
