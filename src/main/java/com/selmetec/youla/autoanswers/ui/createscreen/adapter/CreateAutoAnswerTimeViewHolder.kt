/*
 * Shows a start and end time in two text components and turns taps on them into click events on
 * the shared processor. The listeners are attached once in init, while bind only refreshes the two
 * texts. That works because the events carry no item data. The receiver must take the current
 * times from its own state, not from the event.
 */
package com.selmetec.youla.autoanswers.ui.createscreen.adapter

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.autoanswers.R
import com.selmetec.youla.autoanswers.ui.AutoAnswersUiEvent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class CreateAutoAnswerTimeViewHolder(
    parent: ViewGroup,
    processor : Processor<UIEvent, UIEvent>
) : YViewHolder<CreateAutoAnswerItem.Time>(parent.inflate(R.layout.item_create_auto_answer_time), processor){

    private val startTimeComponent = itemView.findViewById<TextComponent>(R.id.start_time_tc)
    private val endTimeComponent = itemView.findViewById<TextComponent>(R.id.end_time_tc)

    init {
        // Attached once per holder rather than per bind, since the emitted events do not depend on
        // which item is bound.
        startTimeComponent.setOnClickListener(onStartTimeClicked(processor))
        endTimeComponent.setOnClickListener(onEndTimeClicked(processor))
    }

    override fun bind(item: CreateAutoAnswerItem.Time) {
        startTimeComponent.updateText(item.startTime)
        endTimeComponent.updateText(item.endTime)
    }

    companion object {
        /**
         * Builds a listener that captures only the processor. Each tap sends a new
         * RecyclerViewItemTimeStart event with no time value.
         */
        private fun onStartTimeClicked(processor: Processor<UIEvent, UIEvent>) = View.OnClickListener {
            processor.onNext(AutoAnswersUiEvent.Click.RecyclerViewItemTimeStart())
        }

        private fun onEndTimeClicked(processor: Processor<UIEvent, UIEvent>) = View.OnClickListener {
            processor.onNext(AutoAnswersUiEvent.Click.RecyclerViewItemTimeEnd())
        }
    }
}
