/*
 * Shows a system message as plain text in one TextView.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.utils.ktx.setMovementMethod
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YViewHolder

class SystemViewHolder(view: View) : YViewHolder<ChatItems.System>(view) {

	private val textView = view.findViewById<TextView>(R.id.text_view)


	override fun bind(item: ChatItems.System) {
		item.text.apply {
			// The movement method is set from the same text before it is assigned, so both always
			// come from one item.
			textView.setMovementMethod(this)
			textView.text = this
		}
	}
}
