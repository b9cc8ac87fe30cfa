/*
 * Shows one year tab. bind copies the item's selection flag onto the row view's selected state and
 * its title into the text view. A click on an unselected tab emits a YearClick carrying the
 * holder's adapter position through the shared processor.
 */
package com.selmetec.youla.wallet.ui.documents.tab

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import org.reactivestreams.Processor

class WalletYearViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<WalletYearItem>(itemView, processor) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)

    init {
        itemView.setOnClickListener { onItemClick(this, processor, it) }
    }

    // Clicking the already selected year sends no event
    private fun onItemClick(holder: WalletYearViewHolder, processor: Processor<UIEvent, UIEvent>, view: View) {
        if (!holder.holderItem.isSelected) {
            // The position is read when the click happens, so it reflects any moves made since the
            // row was bound.
            processor.onNext(WalletUIEvent.Documents.YearClick(holder.adapterPosition))
        }
    }

    override fun bind(item: WalletYearItem) {
        super.bind(item)
        itemView.isSelected = item.isSelected
        titleView.text = item.title
    }
}
