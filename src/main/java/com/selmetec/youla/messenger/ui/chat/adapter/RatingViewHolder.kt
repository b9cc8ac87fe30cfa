/*
 * Shows a rating prompt with a button; a tap sends an ItemReviewClick carrying the bound item's id
 * to the consumer.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer

class RatingViewHolder(private val consumer: Consumer<ViewModelEvent>, view: View) : YViewHolder<ChatItems.Rating>(view) {
    private val textView = view.findViewById<TextView>(R.id.text_view)
    private val rateButton = view.findViewById<Button>(R.id.button_view)

    /**
     * Set by bind before any click can read it.
     */
    private lateinit var rating: ChatItems.Rating

    init {
        // Attached once per holder, so each tap reads the most recently bound item.
        rateButton.setOnClickListener(this::onReviewClick)
    }

    override fun bind(item: ChatItems.Rating) {
        rating = item
        textView.text = item.text
        rateButton.text = item.rateBtnText
    }

    private fun onReviewClick(view: View) {
        consumer.accept(ViewModelEvent.ItemReviewClick(rating.id))
    }
}
