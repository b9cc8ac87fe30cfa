/*
 * Holds one action row: bind writes the label into the tv TextView and sets a click listener that
 * pushes an ActionClick with the row's action into the processor supplied at construction.
 */
package com.selmetec.youla.recognition.ui.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.recognition.R
import com.selmetec.youla.recognition.ui.RecognitionBottomSheetUIEvent
import org.reactivestreams.Processor

class ActionViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<ActionAdapterItem>(view, processor) {

    override fun bind(item: ActionAdapterItem) {
        itemView.findViewById<TextView>(R.id.tv).text = item.text
        // Each bind replaces the listener, so a recycled view emits the action of the item most
        // recently bound to it.
        itemView.setOnClickListener {
            processor.onNext(RecognitionBottomSheetUIEvent.ActionClick(item.action))
        }
    }
}
