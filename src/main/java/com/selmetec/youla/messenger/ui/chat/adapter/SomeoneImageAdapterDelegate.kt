/*
 * Selects the list rows that are incoming image messages and builds their holders. isForViewType
 * matches on the item's runtime type alone and ignores the list and the position.
 * onCreateViewHolder inflates the shared incoming-message layout and passes the consumer and the
 * image loader on to SomeoneImageViewHolder, which fills the layout's content stub.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer

class SomeoneImageAdapterDelegate(
	private val eventConsumer: Consumer<ViewModelEvent>,
	private val imageLoader: ImageLoader
) : YListDelegate<ChatItems.Someone.Image, SomeoneImageViewHolder>() {
	override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
		return item is ChatItems.Someone.Image
	}

	override fun onCreateViewHolder(parent: ViewGroup): SomeoneImageViewHolder {
		val view: View = parent.inflate(R.layout.messenger_chat_someone)
		return SomeoneImageViewHolder(eventConsumer, view, imageLoader)
	}
}
