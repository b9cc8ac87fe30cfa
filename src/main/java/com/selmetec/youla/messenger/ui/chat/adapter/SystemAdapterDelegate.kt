/*
 * Maps ChatItems.System entries to SystemViewHolder, inflating messenger_chat_system for each new
 * holder; this delegate takes no event consumer.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem

class SystemAdapterDelegate : YListDelegate<ChatItems.System, SystemViewHolder>() {

	override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
		item is ChatItems.System

	override fun onCreateViewHolder(parent: ViewGroup): SystemViewHolder =
		SystemViewHolder(parent.inflate(R.layout.messenger_chat_system))
}
