/*
 * Renders the delivery status shared by the user's own chat messages: a time label, a read or
 * delivered icon, a progress bar, or an error icon with its label. Each own-message view holder
 * builds one with its item view and calls bind whenever it binds an item. bind picks exactly one
 * state from the flags and sets the visibility of all five status views. It then makes a tap
 * anywhere on the item view send an ItemClick event with that item's id to the shared consumer.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import io.reactivex.functions.Consumer

class MyDelegate(
    private val eventConsumer: Consumer<ViewModelEvent>,
    private val view: View
) {

    /**
     * The five views are looked up once here, so the view passed in must contain every one of
     * these ids.
     */
    private val statusImageView: ImageView = view.findViewById(R.id.status_image_view)
    private val timeTextView: TextView = view.findViewById(R.id.time_text_view)
    private val errorImageView: View = view.findViewById(R.id.error_image_view)
    private val errorTextView: View = view.findViewById(R.id.error_text_view)
    private val progressBar: View = view.findViewById(R.id.progress_bar)

    /**
     * Flags are checked in a fixed priority: error, read, delivered, in progress, then plain. For
     * example, hasError=true with isRead=true shows only the error views and hides the time.
     */
    fun bind(hasError: Boolean, inProgress: Boolean, isDeliver: Boolean, isRead: Boolean, id: String, time: String) {
        timeTextView.text = time
        if (hasError) {
            // Every branch sets all five visibilities, because a recycled view may still show the
            // state of the previous item.
            errorImageView.visibility = View.VISIBLE
            errorTextView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            statusImageView.visibility = View.GONE
            // Clearing the drawable keeps an old status icon from reappearing if only the
            // visibility is later changed.
            statusImageView.setImageDrawable(null)
            timeTextView.visibility = View.GONE
        } else if (isRead) {
            errorImageView.visibility = View.GONE
            errorTextView.visibility = View.GONE
            progressBar.visibility = View.GONE
            statusImageView.visibility = View.VISIBLE
            statusImageView.setImageResource(R.drawable.messenger_ic_read)
            timeTextView.visibility = View.VISIBLE
        } else if (isDeliver) {
            errorImageView.visibility = View.GONE
            errorTextView.visibility = View.GONE
            progressBar.visibility = View.GONE
            statusImageView.visibility = View.VISIBLE
            statusImageView.setImageResource(R.drawable.messenger_ic_deliver)
            timeTextView.visibility = View.VISIBLE
        } else if (inProgress) {
            errorImageView.visibility = View.GONE
            errorTextView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            statusImageView.visibility = View.GONE
            statusImageView.setImageDrawable(null)
            timeTextView.visibility = View.VISIBLE
        } else {
            errorImageView.visibility = View.GONE
            errorTextView.visibility = View.GONE
            progressBar.visibility = View.GONE
            statusImageView.visibility = View.GONE
            statusImageView.setImageDrawable(null)
            timeTextView.visibility = View.VISIBLE
        }
        // The listener is replaced on each bind so a click reports the id of the item currently
        // shown.
        view.setOnClickListener { this.dispatchItemClick(id) }
    }

    private fun dispatchItemClick(id: String) {
        eventConsumer.accept(ViewModelEvent.ItemClick(id))
    }
}
