/*
 * Claims YAdapterItem.TextContainer items for the list, creating a TextContainerVh from
 * item_text_container through the parent's inflate helper and delegating binding to it. The click
 * processor it receives is shared by every holder it creates.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

internal class TextContainerDelegate(
        private val clicks: Processor<UIEvent, UIEvent>
) : AbsListItemAdapterDelegate<YAdapterItem.TextContainer, AdapterItem, TextContainerVh>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is YAdapterItem.TextContainer

    /**
     * Payloads are ignored, so any change rebinds every property of the holder.
     */
    override fun onBindViewHolder(item: YAdapterItem.TextContainer, viewHolder: TextContainerVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TextContainerVh =
            TextContainerVh(parent.inflate(R.layout.item_text_container, false), clicks)
}
