/*
 * Binds a BaseRow item to an ItemRowView. bind copies the title, icon, texts, dividers, arrow,
 * corners and colors onto the view, and the registered payload handler lets a partial update
 * change only the value text. A click is sent into the shared processor as the row's payload if it
 * has one, and otherwise as its event action.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.views.ItemRowView
import org.reactivestreams.Processor

class BaseRowVh(v: View, private val clicks: Processor<UIEvent, UIEvent>) : YViewHolder<YAdapterItem.BaseRow>(v, clicks) {
    private val rowView: ItemRowView = v as ItemRowView
    lateinit var rowItem: YAdapterItem.BaseRow

    init {
        // payload 320 updates the displayed row value
        registerHandler(320) { payload -> rowView.setValue((payload as YPayload.RowValue).value) }
    }

    override fun bind(item: YAdapterItem.BaseRow) {
        rowItem = item
        rowView.setTitle(item.title)
        // Clears any tint left by an earlier row, since holders are reused.
        ImageViewCompat.setImageTintList(rowView.iconImageView, null)
        rowView.setIcon(item.icon)
        rowView.setDescription(item.description)
        rowView.setTopSeparatorVisible(item.useTopDivider)
        rowView.setBottomSeparatorVisible(item.useBottomDivider)
        rowView.setArrowVisible(item.showArrow)
        rowView.setHint(item.hintText)
        // When hasError is set, both the hint and the value use errorTextColor; these fields hold
        // color resource ids, which are resolved here.
        rowView.setHintColor(ContextCompat.getColor(rowView.context,
                if (item.hasError) item.errorTextColor else item.hintColor))
        rowView.setValue(item.valueText)
        rowView.setValueColor(ContextCompat.getColor(rowView.context,
                if (item.hasError) item.errorTextColor else item.valueTextColor))

        // an event action id of -404 means the row is not clickable
        var onClickListener: View.OnClickListener? = null
        // Because of the OR, a row whose id is -404 still gets a listener when it carries a
        // payload, and only id -404 with a null payload stays unclickable. The listener reads
        // rowItem at click time, so it always sends the latest bound item.
        if(rowItem.eventAction.id != -404 || rowItem.payload != null){
            onClickListener = View.OnClickListener{ clicks.onNext(rowItem.payload ?: rowItem.eventAction) }
        }
        rowView.setOnClickListener(onClickListener)
        rowView.setCorners(item.topLeftCorner,
                item.bottomLeftCorner, item.bottomRightCorner, item.topRightCorner)
    }
}
