/*
 * Renders an order's price breakdown by rebuilding its container on every bind: one row per entry
 * of item.prices in iteration order, then a closing total row. Each row is a new
 * view_order_product_discount view whose title and cost get a text style and title colour that
 * mark whether it is the total.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

internal class OrderPriceViewHolder(
        private val inflater: LayoutInflater,
        private val container: ViewGroup,
        eventProcessor: Processor<UIEvent, UIEvent>
): YViewHolder<YAdapterItem.OrderPrice>(container, eventProcessor) {

    override fun bind(item: YAdapterItem.OrderPrice) {
        // Clearing first keeps rows from a previously bound item out when the holder is recycled,
        // so binding two prices always yields exactly three rows.
        container.removeAllViews()
        item.prices.forEach { pair ->
            addRow(false, pair.key, pair.value)
        }
        addRow(true, container.resources.getString(R.string.total), item.total)
    }

    private fun addRow(isTotal: Boolean, title: String, cost: String) {
        // Inflating against container without attaching gives the row layout params from that
        // parent, and the explicit addView then appends it after the earlier rows.
        val view = inflater.inflate(R.layout.view_order_product_discount, container, false)
        container.addView(view)
        val costView = view.findViewById<TextComponent>(R.id.cost_tv)
        val titleView = view.findViewById<TextComponent>(R.id.title_tv)
        costView.text = cost
        titleView.text = title
        // Only the title colour is set here, primary for the total and secondary otherwise; the
        // cost colour is left untouched.
        if (isTotal) {
            costView.setComponentTextStyle(TextStyle.BODY_2)
            titleView.setComponentTextStyle(TextStyle.BODY_2)
            titleView.setTextColorResource(com.selmetec.youla.base.design_resources.R.color.text_primary)
        } else {
            costView.setComponentTextStyle(TextStyle.BODY_1)
            titleView.setComponentTextStyle(TextStyle.BODY_1)
            titleView.setTextColorResource(com.selmetec.youla.base.design_resources.R.color.text_secondary)
        }
    }
}
