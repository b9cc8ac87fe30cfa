/*
 * Shows a wallet document row with a title and a background whose rounded corners depend on the
 * item's flags, and sends a field click carrying the document's URL when the row is tapped. The
 * click listener is fixed at construction but reads holderItem at tap time, so the URL comes from
 * the holder's current item rather than one captured when the listener was set.
 */
package com.selmetec.youla.wallet.documents.presentation.view_holder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.documents.presentation.model.WalletDocumentItem
import org.reactivestreams.Processor

class WalletDocumentViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<WalletDocumentItem>(itemView, processor) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)

    init {
        itemView.setOnClickListener { emitFieldClick(processor, this, it) }
    }

    private fun emitFieldClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: WalletDocumentViewHolder,
        ignored: View
    ) {
        processor.onNext(
            WalletUIEvent.Documents.FieldClick(
                holder.holderItem.meta.url
            )
        )
    }

    override fun bind(item: WalletDocumentItem) {
        titleView.updateText(item.title)
        // Flags are checked in order and the first true one wins: an item with both isRoundedTop
        // and isRoundedBottom set gets the top-rounded background.
        if (item.isRoundedAllCorners) {
            itemView.setBackgroundResource(R.drawable.wallet_ripple_r8_background_solid)
        } else if (item.isRoundedTop) {
            itemView.setBackgroundResource(R.drawable.wallet_ripple_rt8_background_solid)
        } else if (item.isRoundedBottom) {
            itemView.setBackgroundResource(R.drawable.wallet_ripple_r8_background_solid)
        } else {
            itemView.setBackgroundResource(R.drawable.wallet_ripple_background_solid)
        }
    }
}
