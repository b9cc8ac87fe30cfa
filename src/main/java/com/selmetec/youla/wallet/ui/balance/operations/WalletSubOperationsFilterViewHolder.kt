/*
 * Draws a sub-operation filter row as a checkbox and sends taps upstream. A click becomes a Select
 * event that carries the holder's adapter position and is pushed into the processor shared with
 * the adapter. bind sets the text, checked state, enabled state, icon and opacity from the item on
 * every call, so what is shown follows the item and not the click.
 */
package com.selmetec.youla.wallet.ui.balance.operations

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import org.reactivestreams.Processor

class WalletSubOperationsFilterViewHolder(parent: ViewGroup,
                                          processor: Processor<UIEvent, UIEvent>)
    : YViewHolder<WalletSubOperationsFilterItem>(
        parent.inflate(R.layout.item_filter_sub_operations),
        processor
){

    private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox_cb)

    init {
        // The listener is attached once per holder, so the position is read when the click happens
        // rather than fixed at bind time.
        checkBox.setOnClickListener { dispatchSelect(processor, this, it) }
    }

    private fun dispatchSelect(processor: Processor<UIEvent, UIEvent>,
                               holder: WalletSubOperationsFilterViewHolder,
                               view: View) =
            processor.onNext(WalletUIEvent.OperationsFilter.Select(holder.adapterPosition))

    override fun bind(item: WalletSubOperationsFilterItem) {
        checkBox.text = item.name
        checkBox.isChecked = item.isChecked
        checkBox.isEnabled = item.isEnabled
        if (item.isChecked)
            // Checked rows get the accent-tinted "on" icon, and unchecked rows get the plain "off"
            // icon.
            checkBox.buttonDrawable = itemView.context.getTintDrawableCompat(R.drawable.ic_checkbox_on, R.color.accent_icon)
        else
            checkBox.buttonDrawable = itemView.context.getDrawableCompat(R.drawable.ic_checkbox_off)
        // Disabled rows stay visible but are drawn at 24% opacity.
        if (item.isEnabled)
            checkBox.alpha = 1f
        else
            checkBox.alpha = 0.24f
    }
}
