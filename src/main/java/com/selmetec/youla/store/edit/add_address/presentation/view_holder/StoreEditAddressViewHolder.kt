/*
 * Binds a read-only address row whose taps are turned into SelectAddress events on the shared
 * processor. On bind, the hint is set at once. The name is shortened to fit the field and written
 * in a posted step, once the field has a measured width.
 */
package com.selmetec.youla.store.edit.add_address.presentation.view_holder

import android.text.InputType
import android.text.TextUtils
import android.view.View

import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.EditTextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.add_address.presentation.model.StoreEditAddAddressUiEvent
import com.selmetec.youla.store.edit.add_address.presentation.model.StoreEditAddressItem

import org.reactivestreams.Processor

class StoreEditAddressViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditAddressItem>(itemView, processor) {

    private val addressField: EditTextComponent = itemView.findViewById(R.id.address_etc)
    private var boundItem: StoreEditAddressItem? = null

    init {
        addressField.run {
            // With no input type the keyboard does not open, so the field acts as a button that
            // only forwards clicks.
            setInputType(InputType.TYPE_NULL)
            setOnClickListener { onAddressClick(processor, it) }
        }
    }

    private fun onAddressClick(processor: Processor<UIEvent, UIEvent>, v: View) {
        processor.onNext(StoreEditAddAddressUiEvent.SelectAddress())
    }

    private fun updateAddressText(holder: StoreEditAddressViewHolder, item: StoreEditAddressItem) {
        // The values total (12 + 24) * 2 + 16 + 12 = 100 dp, converted to pixels and subtracted
        // from the field width.
        val allPaddings = (12.dpToPx + 24.dpToPx) * 2 +
                16.dpToPx + 12.dpToPx
        val remainTextSpace = holder.addressField.width - allPaddings
        val ellipsizedLocationName = TextUtils.ellipsize(
            item.name,
            holder.addressField.paint,
            remainTextSpace.toFloat(),
            TextUtils.TruncateAt.END
        )

        holder.addressField.updateText(ellipsizedLocationName)
    }

    override fun bind(item: StoreEditAddressItem) {
        boundItem = item
        addressField.setHint(item.hint)
        // Before layout the field width can still be zero, so the text is measured in a posted
        // runnable rather than directly.
        addressField.post { updateAddressText(this, item) }
    }
}
