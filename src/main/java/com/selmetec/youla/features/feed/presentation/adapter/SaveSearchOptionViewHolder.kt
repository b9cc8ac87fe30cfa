/*
 * Shows the save-search button for a SaveSearchOptionItem. Binding only toggles the button's
 * enabled state: it is disabled once item.saved is true and enabled while it is false.
 */
package com.selmetec.youla.features.feed.presentation.adapter

import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

class SaveSearchOptionViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<YAdapterItem.SaveSearchOptionItem>(itemView, processor) {

    private val saveButton: ButtonComponent = itemView.findViewById(R.id.save_btn)

    override fun bind(item: YAdapterItem.SaveSearchOptionItem) {
        saveButton.isEnabled = !item.saved
    }
}
