/*
 * Shows a placeholder row with an optional image, a title, a description and an optional button.
 * Pressing the button posts an OrdersPageUiAction.LoadMore into the shared processor, whatever
 * item is bound.
 */
package com.selmetec.youla.safe_deal.deals.presentation.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.safe_deal.R
import com.selmetec.youla.safe_deal.deals.domain.OrdersPageUiAction
import org.reactivestreams.Processor

internal class OrderEmptyDummyViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
) : YViewHolder<EmptyDummyItem>(itemView, processor) {

    private val imageView: ImageView = itemView.findViewById(R.id.dummy_imageView)
    private val titleView: TextView = itemView.findViewById(R.id.dummyTitle_textView)
    private val descriptionView: TextView = itemView.findViewById(R.id.dummyDescription_textView)
    private val actionButton: Button = itemView.findViewById(R.id.dummyButton_button)

    init {
        // The listener is set once per holder, not on each bind, and it reads nothing from the
        // bound item.
        actionButton.setOnClickListener { sendLoadMore(processor, it) }
    }

    private fun sendLoadMore(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(OrdersPageUiAction.LoadMore())
    }

    override fun bind(item: EmptyDummyItem) {
        // An imageRes of -1 means no image: the view is hidden and its old drawable is left in
        // place. For example, imageRes = -1 skips setImageResource and sets isVisible to false.
        if (item.imageRes != -1) {
            imageView.setImageResource(item.imageRes)
        }

        imageView.isVisible = item.imageRes != -1
        titleView.text = item.title
        descriptionView.text = item.description
        // A null or blank buttonText hides the button. Its text is only overwritten when the
        // button is shown.
        actionButton.isVisible = !item.buttonText.isNullOrBlank()
        if (!item.buttonText.isNullOrBlank()) {
            actionButton.text = item.buttonText
        }
    }
}
