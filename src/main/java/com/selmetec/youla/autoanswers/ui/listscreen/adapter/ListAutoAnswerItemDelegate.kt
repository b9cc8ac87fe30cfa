/*
 * Routes auto-answer items to their view holders and hands each new holder the processor, so taps
 * from every row go to one event stream.
 */
package com.selmetec.youla.autoanswers.ui.listscreen.adapter

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

/**
 * Адаптер для элемента AutoAnswer.
 */
class ListAutoAnswerItemDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<ListAutoAnswerItem, ListAutoAnswerItemViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is ListAutoAnswerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ListAutoAnswerItemViewHolder {
        // Every created holder gets the same processor that was passed to this delegate.
        return ListAutoAnswerItemViewHolder(parent, processor)
    }
}
