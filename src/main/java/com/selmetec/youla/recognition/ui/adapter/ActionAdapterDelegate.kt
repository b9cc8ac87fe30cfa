/*
 * Claims ActionAdapterItem rows for the list and creates their view holders from item_action,
 * giving every holder the same processor so each row's clicks reach one shared event stream.
 */
package com.selmetec.youla.recognition.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.recognition.R
import org.reactivestreams.Processor

class ActionAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<ActionAdapterItem, ActionViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is ActionAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ActionViewHolder {
        // attachToRoot is false because the list attaches the row view itself.
        val view = layoutInflater.inflate(R.layout.item_action, parent, false)
        return ActionViewHolder(view, processor)
    }
}
