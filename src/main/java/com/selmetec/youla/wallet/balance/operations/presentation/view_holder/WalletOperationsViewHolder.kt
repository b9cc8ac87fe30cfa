/*
 * Binds a WalletOperationsFilterItem to a radio button and sends a SelectOperation event with the
 * item's id to the shared processor on each tap. Every bind sets the shown checked state from the
 * item, so a rebind with the stub payload replaces whatever the click left on screen.
 */
package com.selmetec.youla.wallet.balance.operations.presentation.view_holder

import android.view.ViewGroup
import android.widget.RadioButton
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.operations.presentation.model.WalletOperationsFilterItem
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import org.reactivestreams.Processor
import android.view.View

class WalletOperationsViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<WalletOperationsFilterItem>(
    parent.inflate(R.layout.item_filter_operations),
    processor
) {
    private val radioButton: RadioButton = itemView.findViewById(R.id.radio_rb)

    init {
        // holderItem is read when the click happens, so a recycled holder reports the item bound
        // to it now, not the first one.
        radioButton.setOnClickListener { onOperationSelected(processor, this, it) }
        // A changed row comes with the stub payload; it is bound again in full, so the checked
        // state follows the item.
        registerHandler(Payload.Stub.id) { bind(holderItem) }
    }
    private fun onOperationSelected(processor: Processor<UIEvent, UIEvent>,
                                    holder: WalletOperationsViewHolder,
                                    view: View?) {
        // Only the id leaves the holder; the radio button's own change on click is overwritten on
        // the next bind.
        processor.onNext(WalletUIEvent.OperationsFilter.SelectOperation(holder.holderItem.id))
    }

    override fun bind(item: WalletOperationsFilterItem) {
        radioButton.text = item.name
        radioButton.isChecked = item.isChecked
        radioButton.isEnabled = item.isEnabled
        // Disabled rows are dimmed to 24% opacity. Alpha is set in both branches because a
        // recycled holder keeps the previous row's value.
        if (item.isEnabled) radioButton.alpha = 1.0f else radioButton.alpha = 0.24f
    }

}
