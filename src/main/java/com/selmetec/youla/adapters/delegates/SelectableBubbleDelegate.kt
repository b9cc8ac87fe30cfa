/*
 * Recognises SelectableBubbleItem entries among mixed AdapterItem rows and builds a
 * SelectableBubbleViewHolder for each one. Every holder gets a view inflated from
 * selectable_bubble_item and the same UIEvent processor instance this delegate was given.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.SelectableBubbleViewHolder
import com.selmetec.youla.core.R
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class SelectableBubbleDelegate(
    private val layoutInflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<SelectableBubbleItem, SelectableBubbleViewHolder>() {


    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is SelectableBubbleItem

    /**
     * The view is inflated with attachToRoot false, so the parent only supplies layout params and
     * the list attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): SelectableBubbleViewHolder =
        SelectableBubbleViewHolder(
            layoutInflater.inflate(R.layout.selectable_bubble_item, parent, false),
            processor
        )
}
