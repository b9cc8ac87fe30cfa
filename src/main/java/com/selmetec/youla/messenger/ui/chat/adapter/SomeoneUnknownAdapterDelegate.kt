/*
 * Claims the list rows typed as ChatItems.Someone.Unknown and creates their holders. Matching
 * looks only at the item's runtime type and not at the list or the position. Each holder receives
 * the shared incoming-message layout and the event consumer.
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

class SomeoneUnknownAdapterDelegate(
	private val eventConsumer: Consumer<ViewModelEvent>
) : YListDelegate<ChatItems.Someone.Unknown, SomeoneUnknownViewHolder>() {
	override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
		return item is ChatItems.Someone.Unknown
	}

	/**
	 * This uses the same row layout as the text and image delegates, so the rows share one outer
	 * structure.
	 */
	override fun onCreateViewHolder(parent: ViewGroup): SomeoneUnknownViewHolder {
		val view: View = parent.inflate(R.layout.messenger_chat_someone)
		return SomeoneUnknownViewHolder(eventConsumer, view)
	}
}
