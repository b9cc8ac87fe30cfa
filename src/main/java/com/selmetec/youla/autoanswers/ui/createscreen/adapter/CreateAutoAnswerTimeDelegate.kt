/*
 * Routes Time items to CreateAutoAnswerTimeViewHolder. It passes on the shared processor, so
 * clicks on every time row go into the same event stream.
 */
package com.selmetec.youla.autoanswers.ui.createscreen.adapter

import android.view.ViewGroup
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class CreateAutoAnswerTimeDelegate(private val processor : Processor<UIEvent, UIEvent>)
    : YListDelegate<CreateAutoAnswerItem.Time, CreateAutoAnswerTimeViewHolder>() {

    /**
     * Chosen only by item type, so any Time entry at any position uses this delegate.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) =
            item is CreateAutoAnswerItem.Time

    override fun onCreateViewHolder(parent: ViewGroup) = CreateAutoAnswerTimeViewHolder(parent, processor)

}
