/*
 * Shows a suggestion card with a title and two text buttons. Each bind copies the three strings
 * from the item and makes the buttons send Suggest.Primary or Suggest.Secondary events.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer

internal class SuggestViewHolder(
	private val eventConsumer: Consumer<ViewModelEvent>,
	view: View
) : YViewHolder<ChatItems.Suggest>(view) {

	private val primaryButtonTextView = view.findViewById<TextView>(R.id.primary_button_tv)
	private val secondaryButtonTextView = view.findViewById<TextView>(R.id.secondary_button_tv)
	private val titleTextView = view.findViewById<TextView>(R.id.title_tv)


	/**
	 * Both listeners are set again on every bind, so a reused holder keeps only the current ones;
	 * neither event carries any data from the item.
	 */
	override fun bind(item: ChatItems.Suggest) {
		primaryButtonTextView.updateText(item.buttonPrimary)
		secondaryButtonTextView.updateText(item.buttonSecondary)
		titleTextView.updateText(item.text)

		primaryButtonTextView.setOnClickListener {
			eventConsumer.accept(ViewModelEvent.Suggest.Primary())
		}

		secondaryButtonTextView.setOnClickListener {
			eventConsumer.accept(ViewModelEvent.Suggest.Secondary())
		}
	}
}
