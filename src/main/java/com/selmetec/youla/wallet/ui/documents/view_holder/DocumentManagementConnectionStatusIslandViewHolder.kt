/*
 * Shows the document-management connection status island. bind fills the start icon, the title and
 * the subtitle from the item. A click anywhere on the row emits a connection-status click event
 * through the shared processor.
 */
package com.selmetec.youla.wallet.ui.documents.view_holder

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.ui.documents.model.DocumentManagementConnectionStatusIslandItem
import org.reactivestreams.Processor

class DocumentManagementConnectionStatusIslandViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<DocumentManagementConnectionStatusIslandItem>(itemView, processor) {

    private val startIconView: ImageView = itemView.findViewById(R.id.start_icon_iv)
    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)
    private val subtitleView: TextComponent = itemView.findViewById(R.id.subtitle_tc)

    init {
        // The listener is set once per holder, in init, and stays in place across rebinding.
        itemView.setOnClickListener { onItemClick(processor, it) }
    }

    private fun onItemClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        // The event carries no item data and no position, so every click gives the same event
        // whatever is bound.
        processor.onNext(WalletUIEvent.Documents.DocumentManagementConnectionStatusIslandClick())
    }

    override fun bind(item: DocumentManagementConnectionStatusIslandItem) {
        startIconView.setImageDrawable(item.icon)
        titleView.updateText(item.title)
        subtitleView.updateText(item.subtitle)
    }
}
