/*
 * Binds one document row by showing its title and picking a background drawable from the rounding
 * flags. Tapping anywhere on the row pushes a FieldClick event with the item's URL into the shared
 * processor.
 */
package com.selmetec.youla.wallet.ui.documents.document

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import org.reactivestreams.Processor

class WalletDocumentViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<WalletDocumentItem>(itemView, processor) {

    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)

    init {
        // The listener is set once per holder and reads the holder's item only when a click
        // happens.
        itemView.setOnClickListener {
            onFieldClick(processor, this, it)
        }
    }

    override fun bind(item: WalletDocumentItem) {
        titleComponent.setText(item.title)
        // The all-corners case must come first, because with both flags set the top-only branch
        // would match too. For example, top=true and bottom=false gives the top-rounded drawable.
        itemView.setBackgroundResource(when {
            item.isRoundedAllCorners -> R.drawable.sel_rounded_8_accent_25_on_white
            item.isRoundedTop -> R.drawable.sel_rounded_top_8_accent_25_on_white
            item.isRoundedBottom -> R.drawable.sel_rounded_bottom_8_accent_25_on_white
            else -> R.drawable.sel_accent_25_on_white
        })
    }

    private fun onFieldClick(
            processor: Processor<UIEvent, UIEvent>,
            holder: WalletDocumentViewHolder,
            view: View
    ) {
        processor.onNext(WalletUIEvent.Documents.FieldClick(holder.holderItem.meta.url))
    }
}
