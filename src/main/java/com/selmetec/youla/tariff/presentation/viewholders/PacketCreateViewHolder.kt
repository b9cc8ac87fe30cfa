/*
 * Shows a prompt to create a packet. bind copies the item's title, description and button text
 * into three text views found once at construction. A tap on the button pushes a
 * TariffUIEvent.CreatePacket into the shared processor, so the screen that owns the processor
 * reacts to it.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.tariff.models.presentation.PacketCreateItem
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import org.reactivestreams.Processor

class PacketCreateViewHolder(
        layoutInflater: LayoutInflater,
        processor: Processor<UIEvent, UIEvent>,
        view: View
) : YViewHolder<PacketCreateItem>(view, processor) {

    private val titleTextView: TextView = view.findViewById(R.id.title_tv)
    private val descriptionView: TextView = view.findViewById(R.id.message_tv)
    private val accentButtonView: TextView = view.findViewById(R.id.accent_btn)

    override fun bind(item: PacketCreateItem) {
        titleTextView.text = item.title
        descriptionView.text = item.description
        accentButtonView.text = item.accentButtonText

        // The listener is set again on every bind, so a recycled holder keeps only the latest one.
        // The click uses no item data, and each tap emits a new CreatePacket event.
        accentButtonView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val packet = TariffUIEvent.CreatePacket()
                processor.onNext(packet)
            }
        })
    }
}
