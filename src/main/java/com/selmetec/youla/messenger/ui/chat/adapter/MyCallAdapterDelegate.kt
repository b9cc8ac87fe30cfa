/*
 * Matches ChatItems.My.Call items and builds their holders from the shared my message layout,
 * handing each holder the event consumer that receives call back taps.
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

class MyCallAdapterDelegate(

    private val eventConsumer: Consumer<ViewModelEvent>

) : YListDelegate<ChatItems.My.Call, MyCallViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<out AdapterItem>,
        position: Int
    ): Boolean {
        return item is ChatItems.My.Call
    }

    override fun onCreateViewHolder(parent: ViewGroup): MyCallViewHolder {
        // The generic my message layout is used here; MyCallViewHolder fills its content stub with
        // the call layout itself.
        return MyCallViewHolder(eventConsumer, parent.inflate(R.layout.messenger_chat_my))
    }
}
