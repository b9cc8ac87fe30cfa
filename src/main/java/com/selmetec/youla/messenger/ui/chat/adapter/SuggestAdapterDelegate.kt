/*
 * Plugs Suggest chat items into the list adapter. Any item that is a ChatItems.Suggest gets a
 * SuggestViewHolder built on the suggest layout, sharing the consumer that the buttons report to.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer

internal class SuggestAdapterDelegate(
	private val eventConsumer: Consumer<ViewModelEvent>
) : YListDelegate<ChatItems.Suggest, SuggestViewHolder>() {

	/**
	 * Only the item's type decides; the list and position are ignored.
	 */
	override fun isForViewType(
		item: AdapterItem,
		items: List<AdapterItem>,
		position: Int
	): Boolean =
		item is ChatItems.Suggest

	/**
	 * Every holder created here gets the same consumer that this delegate was given.
	 */
	override fun onCreateViewHolder(parent: ViewGroup): SuggestViewHolder =
		SuggestViewHolder(eventConsumer, parent.inflate(R.layout.messenger_item_chat_suggest))
}
