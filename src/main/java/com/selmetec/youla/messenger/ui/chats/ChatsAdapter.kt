/*
 * Configures the chats list adapter by registering five item delegates with the delegates manager
 * inherited from BaseAdapter. The constructor's event consumer and image loader are handed to
 * these delegates, so any events they send go to the one consumer passed in here.
 */
package com.selmetec.youla.messenger.ui.chats

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.messenger.ui.chats.adapter.ChatAdapterDelegate
import com.selmetec.youla.messenger.ui.chats.adapter.ChatsAdAdapterDelegate
import com.selmetec.youla.messenger.ui.chats.adapter.ErrorAdapterDelegate
import com.selmetec.youla.messenger.ui.chats.adapter.LoadingAdapterDelegate
import com.selmetec.youla.messenger.ui.chats.adapter.PermissionRequestAdapterDelegate
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.utils.plusAssign
import io.reactivex.functions.Consumer

internal class ChatsAdapter(
    consumer: Consumer<ViewModelEvent>,
    imageLoader: ImageLoader
) : BaseAdapter() {

    init {
        // Four delegates receive the same consumer. Only ChatAdapterDelegate also receives the
        // image loader, and LoadingAdapterDelegate receives neither.
        delegatesManager += ChatsAdAdapterDelegate(consumer)
        delegatesManager += ChatAdapterDelegate(consumer, imageLoader)
        delegatesManager += ErrorAdapterDelegate(consumer)
        delegatesManager += LoadingAdapterDelegate()
        delegatesManager += PermissionRequestAdapterDelegate(consumer)
    }

}
