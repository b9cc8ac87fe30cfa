/*
 * Displays one auto-answer row and turns taps into UI events. Listeners are attached once, in
 * init, while bind only refreshes the title and subtitle, so a recycled holder keeps its
 * listeners. A tap on the row or on the more icon sends a click event with the holder's current
 * adapter position to the processor.
 */
package com.selmetec.youla.autoanswers.ui.listscreen.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.autoanswers.R
import com.selmetec.youla.autoanswers.ui.AutoAnswersUiEvent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

/**
 * ViewHolder для элемента AutoAnswer.
 */
class ListAutoAnswerItemViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<ListAutoAnswerItem>(parent.inflate(R.layout.item_list_auto_answer), processor) {

    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val subtitleComponent: TextComponent = itemView.findViewById(R.id.subtitle_tc)
    private val moreImageView: ImageView = itemView.findViewById(R.id.more_iv)

    init {
        // The position is read when the click happens, not when the row is bound, so it follows
        // later moves in the list.
        itemView.setOnClickListener { onItemClicked(processor, this) }
        moreImageView.setOnClickListener { onMoreClicked(processor, this) }
    }

    override fun bind(item: ListAutoAnswerItem) {
        titleComponent.updateText(item.title)
        subtitleComponent.updateText(item.subTitle)
    }

    companion object {

        private fun onItemClicked(processor: Processor<UIEvent, UIEvent>, holder: ListAutoAnswerItemViewHolder) {
            // If the holder is not bound, adapterPosition is RecyclerView.NO_POSITION (-1), and
            // that value is sent as is.
            processor.onNext(AutoAnswersUiEvent.Click.RecyclerViewItem(holder.adapterPosition))
        }

        private fun onMoreClicked(processor: Processor<UIEvent, UIEvent>, holder: ListAutoAnswerItemViewHolder) {
            processor.onNext(AutoAnswersUiEvent.Click.RecyclerViewItemMore(holder.adapterPosition))
        }
    }

}
