/*
 * Routes ChatItems.Video entries to VideoViewHolder built on the messenger_chat_video layout,
 * passing on the consumer that receives its call-button events.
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

class VideoAdapterDelegate(
	private val eventConsumer: Consumer<ViewModelEvent>
) : YListDelegate<ChatItems.Video, VideoViewHolder>() {

	/**
	 * The list and position are not used; only the item's type is checked.
	 */
	override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
		item is ChatItems.Video

	override fun onCreateViewHolder(parent: ViewGroup): VideoViewHolder =
		VideoViewHolder(eventConsumer, parent.inflate(R.layout.messenger_chat_video))
}
