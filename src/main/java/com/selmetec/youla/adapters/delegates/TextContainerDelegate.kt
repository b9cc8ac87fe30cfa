/*
 * Handles the YAdapterItem.TextContainer rows of a YAdapterItem list through adapterdelegates4.
 * isForViewType claims these rows, and onCreateViewHolder wraps the item_text_container layout and
 * the shared clicks processor in a TextContainerVh. onBindViewHolder then hands the item, already
 * cast by the library, to the holder.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.TextContainerVh
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class TextContainerDelegate(
    private val inflater: LayoutInflater,
    private val clicks: Processor<UIEvent, UIEvent>
) : AbsListItemAdapterDelegate<YAdapterItem.TextContainer, YAdapterItem, TextContainerVh>() {

    override fun onCreateViewHolder(parent: ViewGroup): TextContainerVh {
        return TextContainerVh(inflater.inflate(R.layout.item_text_container, parent, false), clicks)
    }

    override fun isForViewType(item: YAdapterItem, items: MutableList<YAdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.TextContainer
    }

    /**
     * The payloads list is not read, so every call redraws the whole item.
     */
    override fun onBindViewHolder(item: YAdapterItem.TextContainer, viewHolder: TextContainerVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

}
