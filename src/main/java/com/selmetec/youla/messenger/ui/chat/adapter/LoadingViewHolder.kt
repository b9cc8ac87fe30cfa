/*
 * Holds the static loading row; bind does nothing, so the inflated layout is shown unchanged for
 * every item.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YViewHolder

class LoadingViewHolder(view: View) : YViewHolder<ChatItems.Loading>(view) {

    override fun bind(item: ChatItems.Loading) = Unit
}
