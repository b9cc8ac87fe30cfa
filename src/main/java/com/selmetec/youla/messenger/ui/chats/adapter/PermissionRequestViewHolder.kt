/*
 * Shows a permission block's title and description in two TextComponents. A tap anywhere on the
 * row reports PermissionItemClick to eventConsumer with the bound item's id. Payload updates under
 * handler 13 reuse bind when the payload carries a PermissionBlock. The listeners are set once in
 * init, so only the text changes across binds.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.view.View

import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.adapter.MessengerPayload
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder

import io.reactivex.functions.Consumer

class PermissionRequestViewHolder(
    private val eventConsumer: Consumer<ViewModelEvent>,
    view: View
): YViewHolder<ChatsItems.PermissionBlock>(view) {

    private val titleComponent: TextComponent = view.findViewById(R.id.title_tc)
    private val descriptionComponent: TextComponent = view.findViewById(R.id.description_tc)

    init {
        // The listener is set once, yet it reads holderItem at tap time. The reported id therefore
        // always belongs to the item bound at that moment.
        view.setOnClickListener(::onItemClick)
        registerHandler(13) { payload -> bindPayload(payload) }
    }

    private fun onItemClick(view: View) {
        // holderItem must already be bound when a tap arrives, since the id is read from it.
        eventConsumer.accept(ViewModelEvent.PermissionItemClick(holderItem.id))
    }

    private fun bindPayload(payload: Payload) {
        val item = (payload as MessengerPayload).item
        // A MessengerPayload carrying any other item type is skipped silently. A payload of any
        // other class throws on the cast above.
        if (item is ChatsItems.PermissionBlock) {
            bind(item)
        }
    }

    override fun bind(item: ChatsItems.PermissionBlock) {
        titleComponent.updateText(item.text)
        // Both texts are written on every bind, so a reused row never keeps the previous item's
        // description.
        descriptionComponent.updateText(item.description)
    }
}
