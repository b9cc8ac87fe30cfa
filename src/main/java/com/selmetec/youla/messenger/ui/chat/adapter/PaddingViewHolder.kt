/*
 * Gives a blank chat row full width and the height stored in a padding item.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.presentation.adapters.YViewHolder

class PaddingViewHolder(view: View) : YViewHolder<ChatItems.Padding>(view) {

    private val paddingView: View = view

    override fun bind(item: ChatItems.Padding) {
        // Replaced on every bind, so a recycled row never keeps an earlier item's height.
        paddingView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, item.value)
    }
}
