/*
 * Shows a selectable year row and sends a year click into the shared processor when a year other
 * than the current one is tapped. bind passes the item to the base holder and mirrors isSelected
 * onto the view's selected state.
 */
package com.selmetec.youla.wallet.documents.presentation.view_holder

import android.view.View
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.documents.presentation.model.WalletYearItem
import org.reactivestreams.Processor

class WalletYearViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
): YViewHolder<WalletYearItem>(itemView, processor) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)

    init {
        itemView.setOnClickListener { emitYearClick(this, processor, it) }
    }

    private fun emitYearClick(
        holder: WalletYearViewHolder,
        processor: Processor<UIEvent, UIEvent>,
        ignored: View
    ) {
        // Tapping the year that is already selected sends nothing; only unselected years emit
        // YearClick with their year.
        if (!holder.holderItem.isSelected) {
            processor.onNext(WalletUIEvent.Documents.YearClick(holder.holderItem.meta.year))
        }
    }

    override fun bind(item: WalletYearItem) {
        super.bind(item)
        itemView.isSelected = item.isSelected
        titleView.setText(item.title)
    }
}
