/*
 * Binds a connection-status item to a row of a tinted start icon, a title and a subtitle, and
 * turns taps on the row into a wallet documents event pushed into the shared processor. Views are
 * looked up once at construction, and bind only rewrites their content.
 */
package com.selmetec.youla.wallet.documents.presentation.view_holder

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.base.utils.ktx.setTintIcon
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.documents.presentation.model.DocumentManagementConnectionStatusIslandItem
import org.reactivestreams.Processor

class DocumentManagementConnectionStatusIslandViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<DocumentManagementConnectionStatusIslandItem>(itemView, processor) {

    private val startIconView = itemView.findViewById<ImageView>(R.id.start_icon_iv)
    private val titleView = itemView.findViewById<TextComponent>(R.id.title_tc)
    private val subtitleView = itemView.findViewById<TextComponent>(R.id.subtitle_tc)

    init {
        // The listener is set once per holder, not on each bind. The event carries no item data,
        // so every tap sends the same event whatever item is bound.
        itemView.setOnClickListener { emitConnectionStatusClick(processor, it) }
    }

    private fun emitConnectionStatusClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(WalletUIEvent.Documents.DocumentManagementConnectionStatusIslandClick())
    }

    override fun bind(item: DocumentManagementConnectionStatusIslandItem) {
        // Icon and tint are both taken from the item on each bind, so a recycled row never keeps
        // the previous item's icon or colour.
        startIconView.setTintIcon(
            drawableRes = item.icon,
            colorRes = item.tint
        )

        titleView.updateText(item.title)
        subtitleView.updateText(item.subtitle)
    }
}
