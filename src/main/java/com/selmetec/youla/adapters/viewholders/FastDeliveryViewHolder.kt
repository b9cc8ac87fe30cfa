/*
 * Binds a row holding a fast-delivery switch and emits FastDeliveryClick with the new checked
 * state whenever the switch changes, whether the user taps the switch or the row.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.presentation.model.YAdapterItem
import org.reactivestreams.Processor

class FastDeliveryViewHolder(private val container: View,
                             processor: Processor<UIEvent, UIEvent>): YViewHolder<YAdapterItem.FastDelivery>(container, processor) {

    private val switch: SwitchCompat = container.findViewById(R.id.fast_purchase_switch)

    override fun bind(item: YAdapterItem.FastDelivery) {
        // The listener is removed before isChecked is set so that restoring the item's state does
        // not emit a click event.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = item.isDeliveryEnabled
        switch.setOnCheckedChangeListener{ _, isChecked -> processor.onNext(YUIEvent.Click.FastDeliveryClick(isChecked)) }
        // A tap on the row flips the switch, which fires the listener above and emits the new
        // state.
        container.setOnClickListener{switch.isChecked = !switch.isChecked}
    }
}
