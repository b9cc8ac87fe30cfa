/*
 * Binds a WalletSubOperationsFilterItem to a checkbox and sends a SelectPaymentType event with the
 * item's id to the processor on each tap. A rebind with the stub payload redraws the row from the
 * item, so the box's text, checked state, icon and opacity follow the model rather than the click.
 */
package com.selmetec.youla.wallet.balance.operations.presentation.view_holder

import android.view.ViewGroup
import android.widget.CheckBox
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.operations.presentation.model.WalletSubOperationsFilterItem
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import org.reactivestreams.Processor
import android.view.View

class WalletSubOperationsFilterViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<WalletSubOperationsFilterItem>(
    parent.inflate(R.layout.item_filter_sub_operations),
    processor
) {
    private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox_cb)

    init {
        // holderItem is read when the click happens, so a recycled holder reports the item it
        // holds now.
        checkBox.setOnClickListener { onPaymentTypeSelected(processor, this, it) }
        // A changed row comes with the stub payload; it is bound again in full.
        registerHandler(Payload.Stub.id) { bind(holderItem) }
    }

    private fun onPaymentTypeSelected(processor: Processor<UIEvent, UIEvent>,
                                      holder: WalletSubOperationsFilterViewHolder,
                                      view: View?) {
        // Sends only the id; the checkbox's own toggle is overwritten on the next bind.
        processor.onNext(WalletUIEvent.OperationsFilter.SelectPaymentType(holder.holderItem.id))
    }

    override fun bind(item: WalletSubOperationsFilterItem) {
        checkBox.text = item.name
        checkBox.isChecked = item.isChecked
        checkBox.isEnabled = item.isEnabled
        // The box icon is set by hand. A checked row gets the off-to-on drawable tinted with the
        // accent color, and an unchecked row gets the plain off drawable. Both branches set the
        // icon so a recycled row never keeps the old one.
        if (item.isChecked)
            checkBox.setButtonDrawable(
                itemView.context.getTintDrawableCompat(
                    com.selmetec.youla.base.design_resources.R.drawable.ic_checkbox_on,
                    com.selmetec.youla.base.design_resources.R.color.icon_accent))
        else
            checkBox.setButtonDrawable(itemView.context.getDrawableCompat(
                com.selmetec.youla.base.design_resources.R.drawable.ic_checkbox_off))
        // Disabled rows get the same 24% dimming as the radio rows, set in both branches for
        // recycled holders.
        if (item.isEnabled) checkBox.alpha = 1.0f else checkBox.alpha = 0.24f
    }
}
