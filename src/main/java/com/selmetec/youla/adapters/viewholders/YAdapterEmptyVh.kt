/*
 * Shows the placeholder row for an empty list: an image plus a title and a description, all taken
 * from the bound EmptyDummyItem. Its views are looked up once, when the holder is built, and
 * reused for every bind. The processor is only passed on to the base holder.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.utils.ktx.updateWith
import org.reactivestreams.Processor

/**
 * Holder for 'empty' item in adapter
 */
class YAdapterEmptyVh(view : View,
                      processor: Processor<UIEvent, UIEvent>)
    : YViewHolder<EmptyDummyItem>(view, processor) {

    private val imageView : ImageView = view.findViewById(R.id.image_view)
    private val title : TextView = view.findViewById(R.id.title)
    private val description : TextView = view.findViewById(R.id.adapter_vh_empty_description)

    override fun bind(item: EmptyDummyItem) {
        imageView.setImageResource(item.imageRes)
        title.updateWith(item.title)
        description.updateWith(item.description)
    }

}
