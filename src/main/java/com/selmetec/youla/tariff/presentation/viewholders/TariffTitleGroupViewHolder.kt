/*
 * Renders a group heading row: it pads the whole item view from the item's paddingTop and
 * paddingBottom and shows the title with an optional status text. The payload handler rebinds the
 * whole row from the payload's item.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.setPaddingBottom
import com.selmetec.youla.base.utils.ktx.setPaddingTop
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffTitleGroupItem
import com.selmetec.youla.tariff.presentation.diff.TariffTitleGroupPayload
import org.reactivestreams.Processor

class TariffTitleGroupViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffTitleGroupItem>(view, processor) {
    private val titleView: TextView
    private val statusView: TextView
    init {
        titleView = view.findViewById(R.id.title_tv)
        statusView = view.findViewById(R.id.status_tv)
        // The payload must be a TariffTitleGroupPayload, otherwise the cast throws.
        registerHandler(410) { bind((it as TariffTitleGroupPayload).item) }
    }

    override fun bind(item: TariffTitleGroupItem) {
        // The padding goes on itemView rather than on the text views, so it spaces the entire row.
        itemView.setPaddingTop(item.paddingTop)
        itemView.setPaddingBottom(item.paddingBottom)
        titleView.text = item.title
        statusView.text = item.status
        // An empty status collapses its view, so a row with only a title takes no space for the
        // status.
        statusView.visibility = if(statusView.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
