/*
 * Drives an ItemRowView row for one MyPortfolioItem. init fixes the row's look (no description or
 * top separator, arrow shown, hint colour), registers a payload handler and sets the click
 * listener. bind stores the item and fills the title, hint, value, bottom separator and corners. A
 * tap emits a FieldClick carrying the bound item's field, and a payload under the registered key
 * updates only the value text without a full rebind.
 */
package com.selmetec.youla.portfolio.presentation.adapter.viewholder

import android.view.View
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.design.view.ItemRowView
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction
import com.selmetec.youla.portfolio.presentation.adapter.PortfolioRowValue
import com.selmetec.youla.portfolio.presentation.model.MyPortfolioItem
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class PortfolioRowViewHolder(
    view: View,
    private val clicks: Processor<UIEvent, UIEvent>
) : YViewHolder<MyPortfolioItem>(view, clicks) {

    /**
     * The inflated view must itself be an ItemRowView; otherwise this cast throws when the holder
     * is created.
     */
    private val rowView: ItemRowView = view as ItemRowView

    init {
        // 320: payload key carrying a new row value
        registerHandler(320, ::applyValuePayload)
        rowView.run {
            setDescriptionVisible(false)
            setTopSeparatorVisible(false)
            setArrowVisible(true)
            setHintColor(context.getColorCompat(R.color.text_hint))
            setOnClickListener(::onFieldClick)
        }
    }

    private fun onFieldClick(view: View) {
        // Reads holderItem, which bind assigns, so the click reports the field of the item
        // currently shown.
        clicks.onNext(PortfolioUiAction.Click.Field.FieldClick(holderItem.field))
    }

    private fun applyValuePayload(payload: Payload) {
        // Assumes the payload delivered for key 320 is a PortfolioRowValue; any other type throws
        // ClassCastException.
        val payloadValue = payload as PortfolioRowValue
        rowView.setValue(payloadValue.value)
    }

    override fun bind(item: MyPortfolioItem) {
        // Stored first so that onFieldClick, which reads holderItem, refers to this item after
        // rebinding.
        holderItem = item
        rowView.run {
            setTitle(item.title)
            setBottomSeparatorVisible(item.useBottomDivider)
            setHint(item.hintText)
            setValue(item.value)
            setCorners(
                item.topCorner,
                item.bottomCorner,
                item.bottomCorner,
                item.topCorner
            )
        }
    }

}
