/*
 * Binds a selectable limit row with a title, a message, a price and a struck-through old price,
 * without an image. Taps send SelectLimitsItem carrying the meta from the latest bind. A
 * LimitsSinglePayload refreshes only the selection state through the same setSelected that bind
 * uses.
 */
package com.selmetec.youla.presentation.viewholdes

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsItemMeta
import com.selmetec.youla.models.LimitsSingleItem
import com.selmetec.youla.presentation.LimitsUIEvent
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.diff.LimitsSinglePayload
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class LimitsSingleItemViewHolder(
        parent: ViewGroup,
        uiEventProcessor: Processor<UIEvent, UIEvent>
) : YViewHolder<LimitsSingleItem>(parent.inflate(R.layout.limits_item_single, false), uiEventProcessor) {
    /**
     * Bind assigns this before the click listener can use it; a click before the first bind throws
     * on access.
     */
    private lateinit var meta: LimitsItemMeta
    private val container: View = itemView.findViewById(R.id.container)
    private val checkedIcon: View = itemView.findViewById(R.id.checked_iv)
    private val title: TextView = itemView.findViewById(R.id.title_tv)
    private val message: TextView = itemView.findViewById(R.id.message_tv)
    private val price: TextView = itemView.findViewById(R.id.price_tv)
    private val oldPrice: TextView = itemView.findViewById(R.id.old_price_tv)

    init {
        container.setOnClickListener {
            uiEventProcessor.onNext(LimitsUIEvent.SelectLimitsItem(meta))
        }
        oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Each payload passed to this handler is cast to LimitsSinglePayload, so a different
        // payload type throws ClassCastException.
        registerHandler(1) { p: Payload ->
            applyPayload(p as LimitsSinglePayload)
        }
    }

    private fun applyPayload(payload: LimitsSinglePayload) {
        setSelected(payload.item.isSelected)
    }

    private fun setSelected(isSelected: Boolean) {
        container.isSelected = isSelected
        // Selected rows show the check icon, and unselected rows drop it from layout with GONE.
        checkedIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    override fun bind(item: LimitsSingleItem) {
        meta = item.meta

        setSelected(item.isSelected)
        title.text = item.title
        message.text = item.message
        price.text = item.price
        oldPrice.text = item.oldPrice
        // Visibility follows the text just set, so an empty price or old price takes no space.
        price.visibility = if (price.text.isNotEmpty()) View.VISIBLE else View.GONE
        oldPrice.visibility = if (oldPrice.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
