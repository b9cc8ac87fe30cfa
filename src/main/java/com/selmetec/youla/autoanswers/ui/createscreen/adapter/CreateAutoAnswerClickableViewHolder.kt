/*
 * View holder for the form's picker rows. It binds a title, the current value text and an optional
 * tinted icon, and turns taps on the row group into RecyclerViewItem events carrying the holder's
 * adapter position. The view model maps that position back to a row by rebuilding its item list in
 * the same fixed order.
 */
package com.selmetec.youla.autoanswers.ui.createscreen.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.autoanswers.R
import com.selmetec.youla.autoanswers.ui.AutoAnswersUiEvent
import com.selmetec.youla.base.utils.ktx.setTintIcon
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class CreateAutoAnswerClickableViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<CreateAutoAnswerItem.Clickable>(
    parent.inflate(R.layout.item_create_auto_answer_clickable), processor
) {

    private val titleTc: TextComponent = itemView.findViewById(R.id.title_tv)
    private val iconIv: ImageView = itemView.findViewById(R.id.icon_iv)
    private val valueTc: TextComponent = itemView.findViewById(R.id.value_tv)
    private val groupLl: ViewGroup = itemView.findViewById(R.id.group_ll)

    init {
        // The listener is set once here, not in bind, so rebinding adds no extra listeners, and
        // the position is read at the moment of the tap.
        groupLl.setOnClickListener { emitItemClick(processor, this) }
    }

    override fun bind(item: CreateAutoAnswerItem.Clickable) {
        // The title uses the error colour while the row's validation flag is set, and the
        // secondary colour otherwise.
        if (item.hasError) {
            titleTc.setTextColorResource(com.selmetec.youla.base.design_resources.R.color.text_error)
        } else {
            titleTc.setTextColorResource(com.selmetec.youla.base.design_resources.R.color.text_secondary)
        }

        titleTc.updateText(item.title)
        valueTc.updateText(item.text)
        // With a tint colour the icon goes through setTintIcon; without one the plain resource is
        // shown.
        if (item.iconTintColor != null) {
            iconIv.setTintIcon(item.iconRes, item.iconTintColor)
        } else {
            iconIv.setImageResource(item.iconRes)
        }

        iconIv.visibility = if (item.isIconVisible) View.VISIBLE else View.GONE
    }

    private fun emitItemClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: CreateAutoAnswerClickableViewHolder
    ) {
        processor.onNext(AutoAnswersUiEvent.Click.RecyclerViewItem(holder.adapterPosition))
    }
}
