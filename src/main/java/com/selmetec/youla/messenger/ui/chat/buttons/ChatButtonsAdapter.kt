/*
 * Sets up a list adapter with one delegate, which renders chat buttons and passes their clicks to
 * the given consumer.
 */
package com.selmetec.youla.messenger.ui.chat.buttons

import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.utils.plusAssign
import io.reactivex.functions.Consumer

class ChatButtonsAdapter(
    consumer: Consumer<ViewModelEvent>
) : BaseAdapter() {

    init {
        delegatesManager += ChatButtonsAdapterDelegate(consumer)
    }
}
