/*
 * Shows the filter bar above the transaction list, with the selected date range and the selected
 * operation type. Taps on the operation area, the date area and the date action icon each become a
 * separate WalletUIEvent.Balance event on the shared processor. The holder never changes the
 * filter itself; it only reports the tap and waits for a new item to be bound.
 */
package com.selmetec.youla.wallet.balance.presentation.view_holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.setTintColor
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.presentation.model.WalletTransactionFilterItem
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import org.reactivestreams.Processor

class WalletTransactionFilterItemViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<WalletTransactionFilterItem>(parent.inflate(R.layout.item_transaction_filter), processor) {
    private val dateActionIcon: ImageView = itemView.findViewById(R.id.date_action_iv)
    private val dateRangeTitle: TextComponent = itemView.findViewById(R.id.date_title_tc)
    private val dateLayout: ViewGroup = itemView.findViewById(R.id.date_ll)
    private val operationTitle: TextComponent = itemView.findViewById(R.id.operation_title_tc)
    private val operationLayout: ViewGroup = itemView.findViewById(R.id.operation_ll)

    init {
        operationLayout.setOnClickListener { emitFilterOperationsClick(processor, it) }
        dateLayout.setOnClickListener { emitDateFilterClick(processor, it) }
        dateActionIcon.setOnClickListener { emitClearDateFilterClick(processor, it) }
        // For a Stub payload update, the handler re-runs the full bind with the currently held
        // item, so even a partial update refreshes every field.
        registerHandler(Payload.Stub.id) { bind(holderItem) }
    }

    private fun emitFilterOperationsClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(WalletUIEvent.Balance.FilterOperationsClick())
    }

    private fun emitDateFilterClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(WalletUIEvent.Balance.DateFilterClick())
    }

    private fun emitClearDateFilterClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        // The bound item is read at tap time. With no date selected the tap emits nothing, so the
        // clear event never fires for an empty date filter.
        if (holderItem.isDateSelected) {
            processor.onNext(WalletUIEvent.Balance.ClearDateFilterClick())
        }
    }

    override fun bind(item: WalletTransactionFilterItem) {
        dateRangeTitle.updateText(item.selectedDateRangeTitle)
        operationTitle.updateText(item.selectedOperationTitle)
        // The icon and its tint both come from the item, so the model decides how the date action
        // looks in each state.
        dateActionIcon.setImageResource(item.dateActionIcon)
        dateActionIcon.setTintColor(item.dateActionIconTint)
    }
}
