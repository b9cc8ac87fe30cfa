/*
 * Sends incoming plain-text messages to SomeoneTextViewHolder. Matching uses only the item's
 * runtime type. Each new holder gets a freshly inflated shared incoming-message layout and the
 * event consumer. This holder's constructor takes the view first and the consumer second.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer

class SomeoneTextAdapterDelegate(
	private val eventConsumer: Consumer<ViewModelEvent>
) : YListDelegate<ChatItems.Someone.Text, SomeoneTextViewHolder>() {
	override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
		return item is ChatItems.Someone.Text
	}

	override fun onCreateViewHolder(parent: ViewGroup): SomeoneTextViewHolder {
		val view: View = parent.inflate(R.layout.messenger_chat_someone)
		return SomeoneTextViewHolder(view, eventConsumer)
	}
}
