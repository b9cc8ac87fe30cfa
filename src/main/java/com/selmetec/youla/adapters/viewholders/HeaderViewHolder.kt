/*
 * Shows a HeaderAdapterItem in one text view, looked up by an id from the core module's R, passing
 * the item text to the updateWith extension on every bind; the processor only goes to YViewHolder.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import android.widget.TextView

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.core.R
import com.selmetec.youla.models.HeaderAdapterItem
import com.selmetec.youla.utils.ktx.updateWith

import org.reactivestreams.Processor

class HeaderViewHolder(
    private val containerView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<HeaderAdapterItem>(containerView, processor) {

    private val textTv: TextView = containerView.findViewById(R.id.header)

    override fun bind(item: HeaderAdapterItem) {
        textTv.updateWith(item.text)
    }
}
