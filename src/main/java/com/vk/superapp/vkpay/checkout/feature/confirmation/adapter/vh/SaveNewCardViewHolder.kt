/*
 * Shows the save-new-card checkbox and reports the user's changes to the Callback. The listener is
 * attached once at construction. bind removes it while it applies the item's checked state, then
 * attaches it again.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.vh

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import com.vk.core.ui.adapter_delegate.ListItemViewHolder
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.SaveNewCardItem

internal class SaveNewCardViewHolder(
    parent: ViewGroup,
    private val callback: Callback
) : ListItemViewHolder<SaveNewCardItem>(R.layout.vk_pay_checkout_save_card_item, parent) {

    private val saveCardCheckbox = itemView.findViewById<CheckBox>(R.id.vk_pay_checkout_save_card_checkbox)

    /**
     * Kept in a field so that bind can detach and reattach this same instance.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, value ->
        callback.onSaveCardCheckChanged(value)
    }

    init {
        saveCardCheckbox.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun bind(model: SaveNewCardItem) {
        // Detach the listener so that restoring the state does not notify the callback
        saveCardCheckbox.setOnCheckedChangeListener(null)
        saveCardCheckbox.isChecked = model.checked
        saveCardCheckbox.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * Implemented by the list's owner. It receives only changes made while the listener is
     * attached, not state restored by bind.
     */
    internal interface Callback {
        fun onSaveCardCheckChanged(checked: Boolean)
    }
}
