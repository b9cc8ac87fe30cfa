/*
 * Shows a filter item as a radio button whose text, checked state and enabled state all come from
 * the item. A tap sends a Select event with the row's adapter position through the shared
 * processor.
 */
package com.selmetec.youla.wallet.ui.balance.operations

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import org.reactivestreams.Processor

class WalletOperationsViewHolder(
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<WalletOperationsFilterItem>(parent.inflate(R.layout.item_filter_operations), processor) {

    private val radioButton: RadioButton = itemView.findViewById(R.id.radio_rb)

    init {
        // The listener is set once here rather than in bind, so a recycled holder keeps a single
        // listener and reads its current position at tap time.
        radioButton.setOnClickListener { onRadioClick(processor, this, it) }
    }

    override fun bind(item: WalletOperationsFilterItem) {
        radioButton.text = item.name
        // The checked state comes only from the item and is shown through isChecked. The view
        // model decides what is checked.
        radioButton.isChecked = item.isChecked
        radioButton.isEnabled = item.isEnabled
        // Disabled rows are drawn at 24% opacity on top of being non-clickable.
        radioButton.alpha = if (item.isEnabled) 1f else .24f
    }

    private fun onRadioClick(
            processor: Processor<UIEvent, UIEvent>,
            holder: WalletOperationsViewHolder,
            view: View?
    ) {
        // The event identifies the row by its position in the adapter at tap time, not by the
        // item's id.
        processor.onNext(WalletUIEvent.OperationsFilter.Select(holder.adapterPosition))
    }
}
