/*
 * Shows a date separator by writing the item's text into the row's view.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YViewHolder

class DateViewHolder(view: View) : YViewHolder<ChatItems.Date>(view) {
    /**
     * The root view itself is cast, so the date layout's root must be a TextView, or construction
     * throws ClassCastException.
     */
    private val textView = view as TextView

    override fun bind(item: ChatItems.Date) {
        textView.text = item.text
    }
}
