/*
 * Displays an already given rating as stars, plus the text that goes with it.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YViewHolder

class RatedViewHolder(view: View) : YViewHolder<ChatItems.Rated>(view) {
    private val ratingBar = view.findViewById<RatingBar>(R.id.rating_view)
    private val textView = view.findViewById<TextView>(R.id.text_view)

    override fun bind(item: ChatItems.Rated) {
        // RatingBar.rating is a Float, so the item's value is converted; for example, 4 becomes
        // 4.0f.
        ratingBar.rating = item.rating.toFloat()
        textView.text = item.text
    }
}
