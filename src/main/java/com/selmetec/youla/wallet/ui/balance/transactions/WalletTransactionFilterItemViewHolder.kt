/*
 * Binds the transaction filter row, which has a date part and an operation part, and turns taps on
 * it into WalletUIEvent.Balance events sent through the shared processor. The click listeners are
 * set once in init. bind only updates the two titles and the date action icon, so a recycled
 * holder keeps its listeners. The date action area sends a clear event only while a date is
 * selected, which is when bind shows the close icon.
 */
package com.selmetec.youla.wallet.ui.balance.transactions

import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import org.reactivestreams.Processor

class WalletTransactionFilterItemViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<WalletTransactionFilterItem>(
    parent.inflate(R.layout.item_transaction_filter),
    processor,
    256
) {

    private val dateActionIcon = itemView.findViewById<ImageView>(R.id.date_action_iv)

    private val dateTitle = itemView.findViewById<TextComponent>(R.id.date_title_tc)

    private val dateLayout = itemView.findViewById<ViewGroup>(R.id.date_ll)

    private val dateActionLayout = itemView.findViewById<ViewGroup>(R.id.date_action_fl)

    private val operationTitle = itemView.findViewById<TextComponent>(R.id.operation_title_tc)

    private val operationLayout = itemView.findViewById<ViewGroup>(R.id.operation_ll)

    init {
        operationLayout.setOnClickListener {
            processor.onNext(WalletUIEvent.Balance.FilterOperations())
        }
        dateLayout.setOnClickListener {
            processor.onNext(WalletUIEvent.Balance.FilterDate())
        }
        dateActionLayout.setOnClickListener {
            // holderItem is read when the tap happens, not when the listener is set, so the check
            // follows the current state. With no date selected the tap does nothing.
            if (holderItem.isDateSelected) processor.onNext(WalletUIEvent.Balance.FilterDateClear())
        }
    }

    override fun bind(item: WalletTransactionFilterItem) {
        dateTitle.updateText(item.selectedDateRangeTitle)
        operationTitle.updateText(item.selectedOperationTitle)
        // The close icon marks the clear action handled in init. Otherwise the link icon is shown,
        // and tapping it sends no event.
        dateActionIcon.setImageResource(
            if (item.isDateSelected) R.drawable.ic_close_big_24
            else R.drawable.ic_link_24
        )
    }
}
