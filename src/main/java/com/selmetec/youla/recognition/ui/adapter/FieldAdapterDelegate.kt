/*
 * Claims FieldAdapterItem rows and creates their view holders from item_field, handing each holder
 * the shared processor so field taps join the same event stream as the other rows.
 */
package com.selmetec.youla.recognition.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.recognition.R
import org.reactivestreams.Processor

class FieldAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<FieldAdapterItem, FieldViewHolder>() {

    /**
     * Chooses by type alone; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is FieldAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): FieldViewHolder {
        val view = layoutInflater.inflate(R.layout.item_field, parent, false)
        return FieldViewHolder(view, processor)
    }
}
