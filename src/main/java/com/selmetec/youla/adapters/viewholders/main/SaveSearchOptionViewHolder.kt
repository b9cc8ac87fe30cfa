/*
 * Binds the save-search option row by enabling its save button only while the item is not saved,
 * so an already saved search shows a disabled button.
 */
package com.selmetec.youla.adapters.viewholders.main

import android.view.View
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

class SaveSearchOptionViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>) : YViewHolder<YAdapterItem.SaveSearchOptionItem>(itemView, processor) {

    private val saveButton = itemView.findViewById<ButtonComponent>(R.id.save_btn)

    override fun bind(item: YAdapterItem.SaveSearchOptionItem) {
        saveButton.setEnabled(!item.saved);
    }
}
