/*
 * Shows one BaseRow item in an ItemRowView and turns taps on it into events. bind copies each
 * field of the item to the view and keeps the item, and the click handler sends that item's
 * eventAction to the shared clicks processor. A handler registered at construction updates only
 * the value text when a row-value payload arrives.
 */
package com.selmetec.youla.presentation.adapters.row

import android.view.View
import androidx.core.content.ContextCompat
import com.selmetec.youla.design.view.ItemRowView
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.model.YPayload
import org.reactivestreams.Processor

private const val PAYLOAD_ROW_VALUE = 320

class BaseRowVh(
    v: View,
    private val clicks: Processor<UIEvent, UIEvent>
) : YViewHolder<YAdapterItem.BaseRow>(v, clicks) {

    lateinit var rowItem: YAdapterItem.BaseRow
    /**
     * The cast requires the root of the inflated layout to be an ItemRowView.
     */
    private val rowView = v as ItemRowView

    override fun bind(item: YAdapterItem.BaseRow) {
        this.rowItem = item
        rowView.title = item.title
        rowView.setIcon(item.icon)
        rowView.setDescription(item.description)
        rowView.setTopSeparatorVisible(item.useTopDivider)
        rowView.setBottomSeparatorVisible(item.useBottomDivider)
        rowView.setArrowVisible(item.showArrow)
        rowView.setHint(item.hintText)
        // With hasError set, both hint and value take errorTextColor; the chosen values are color
        // resource ids resolved against the view's context.
        rowView.setHintColor(ContextCompat.getColor(
            rowView.context,
            when {
                item.hasError -> item.errorTextColor
                else -> item.hintColor
            }
        ))
        rowView.setValue(item.valueText)
        rowView.setValueColor(ContextCompat.getColor(
            rowView.context,
            when {
                item.hasError -> item.errorTextColor
                else -> item.valueTextColor
            }
        ))
        // An event action with id -404 leaves the row without a click listener
        rowView.setOnClickListener(
            when (rowItem.eventAction.id) {
                -404 -> null
                else -> View.OnClickListener { onRowClick(it) }
            }
        )
        // Corners go in the order top-left, bottom-left, bottom-right, top-right, which is not
        // clockwise, so keep this order in step with the view's parameters.
        rowView.setCorners(
            item.topLeftCorner,
            item.bottomLeftCorner,
            item.bottomRightCorner,
            item.topRightCorner
        )
    }

    init {
        registerHandler(PAYLOAD_ROW_VALUE) {
            applyRowValue(it)
        }
    }

    /**
     * Reads rowItem at click time, so it sends the action of the most recently bound item.
     */
    private fun onRowClick(v: View) {
        clicks.onNext(rowItem.eventAction)
    }

    private fun applyRowValue(payload: Payload) {
        // The payload under this key is expected to be YPayload.RowValue; only the value text
        // changes, and the other fields keep their last bound state.
        val data = payload as YPayload.RowValue
        rowView.setValue(data.value)
    }
}
