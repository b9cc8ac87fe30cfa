/*
 * Plugs bargain chat items into the list adapter. The delegate claims every ChatItems.Bargain item
 * and builds a BargainViewHolder for it from the messenger_chat_bargain layout. It hands each
 * holder the event consumer, image loader and UI event processor it was constructed with, so every
 * bargain row reports clicks and loads avatars through the same shared objects.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.providers.MessengerImageLoaderDelegate
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.models.AdapterItem
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class BargainAdapterDelegate(
    private val consumer: Consumer<ViewModelEvent>,
    private val layoutInflater: LayoutInflater,
    private val messengerImageLoaderDelegate: MessengerImageLoaderDelegate,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<ChatItems.Bargain, BargainViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean {
        // Only the item's type decides; the surrounding list and the position are ignored.
        return item is ChatItems.Bargain
    }

    override fun onCreateViewHolder(parent: ViewGroup): BargainViewHolder {
        // attachToRoot is false, so the inflated row comes back unattached and parent only
        // supplies its layout params.
        return BargainViewHolder(
            consumer,
            messengerImageLoaderDelegate,
            processor,
            layoutInflater.inflate(
                R.layout.messenger_chat_bargain,
                parent,
                false
            )
        )
    }
}
