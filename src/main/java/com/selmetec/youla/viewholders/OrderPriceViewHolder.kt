/*
 * Renders an order price breakdown by inflating one row per price entry into the holder's
 * ViewGroup, followed by a final total row. bind clears the group first, so rebinding replaces the
 * rows rather than appending to them. Every row uses the same layout. addView styles the total row
 * with BODY_2 and the primary title color, and the other rows with BODY_1 and the secondary color.
 */
package com.selmetec.youla.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.ktx.setTextColorResource
import org.reactivestreams.Processor

class OrderPriceViewHolder(
    private val layoutInflater: LayoutInflater,
    private val viewGroup: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<YAdapterItem.OrderPrice>(viewGroup, processor) {

    override fun bind(item: YAdapterItem.OrderPrice) {
        viewGroup.removeAllViews()
        // Rows follow the map's iteration order; an empty map leaves only the total row.
        item.prices.forEach { addView(false, it.key, it.value) }
        addView(true, viewGroup.resources.getString(R.string.total), item.total)
    }

    private fun addView(isTotal: Boolean, title: String, cost: String) {
        val itemView =
            layoutInflater.inflate(R.layout.view_order_product_discount, viewGroup, false)
        viewGroup.addView(itemView)
        val costTextView = itemView.findViewById<TextComponent>(R.id.cost_tv)
        val titleTextView = itemView.findViewById<TextComponent>(R.id.title_tv)
        costTextView.text = cost
        titleTextView.text = title
        if (isTotal) {
            costTextView.setComponentTextStyle(TextStyle.BODY_2)
            titleTextView.setComponentTextStyle(TextStyle.BODY_2)
            titleTextView.setTextColorResource(R.color.text_primary)
        } else {
            costTextView.setComponentTextStyle(TextStyle.BODY_1)
            titleTextView.setComponentTextStyle(TextStyle.BODY_1)
            titleTextView.setTextColorResource(R.color.text_secondary)
        }
    }
}
