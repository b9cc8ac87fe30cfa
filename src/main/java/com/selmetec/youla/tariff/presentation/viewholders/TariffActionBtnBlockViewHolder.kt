/*
 * Binds one block that pairs a status text with an action button. Tapping the button sends an
 * ActionTariff event carrying the meta from the latest bind into the shared processor. Each bind
 * reapplies margins, paddings, the optional background, the button text, style and size, and the
 * status visibility, so a recycled view does not keep the previous item's values.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.base.utils.ktx.setMargins
import com.selmetec.youla.base.utils.ktx.setPaddings
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItem
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import org.reactivestreams.Processor

class TariffActionBtnBlockViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffActionBtnItem>(view, processor) {

    private val statusView: TextView = view.findViewById(R.id.status_tv)
    private val actionButton: ButtonComponent = view.findViewById(R.id.action_btn)
    /**
     * Replaced on every bind. The click listener reads it when the click happens, so a recycled
     * holder sends the meta of the item it currently shows.
     */
    private var meta: TariffActionBtnItemMeta? = null

    init {
        actionButton.setOnClickListener {
            processor.onNext(TariffUIEvent.ActionTariff(meta))
        }
    }

    override fun bind(item: TariffActionBtnItem) {
        meta = item.meta
        // Margins and paddings come from the item on every bind, because a recycled view still
        // carries the previous item's values.
        itemView.setMargins(
            item.marginStart,
            item.marginTop,
            item.marginEnd,
            item.marginBottom
        )
        itemView.setPaddings(
            item.paddingStart,
            item.paddingTop,
            item.paddingEnd,
            item.paddingBottom
        )
        // The background is applied only when the item supplies one.
        item.background?.let {
            itemView.setBackgroundResourceWithSafePadding(it)
        }

        actionButton.updateText(item.actionBtnTitle)
        actionButton.setComponentButtonStyle(item.buttonStyle)
        actionButton.setComponentButtonSize(item.buttonSize)
        statusView.text = item.status
        // An empty status, for example "", hides the view with GONE so it takes no space.
        statusView.visibility = if (statusView.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
