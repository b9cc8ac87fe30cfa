/*
 * Shows a two-button switch between the tariff applied now and the one deferred to next time, and
 * sends a SelectTariff event with the matching id when the user changes it. bind stores the meta
 * holding both ids, sets the labels and checks the button at the item's index. A payload under key
 * 404 only moves the checked button and leaves the labels and meta as they are.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffSegmentControlItem
import com.selmetec.youla.tariff.models.presentation.TariffSegmentControlItemMeta
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.diff.TariffSegmentControlPayload
import org.reactivestreams.Processor

class TariffSegmentControlViewHolder(
        view: View,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffSegmentControlItem>(view, processor) {
    private val selectorGroup: RadioGroup = itemView.findViewById(R.id.selector_tariff_rg)
    private val nowRadioButton: RadioButton = itemView.findViewById(R.id.now_rb)
    private val nextTimeRadioButton: RadioButton = itemView.findViewById(R.id.next_time_rb)
    private lateinit var meta: TariffSegmentControlItemMeta

    init {
        // The other button is still checked while the listener runs, so this only fires on a real switch.
        nowRadioButton.setOnCheckedChangeListener { _, b ->
            if (b && nextTimeRadioButton.isChecked) {
                processor.onNext(TariffUIEvent.SelectTariff(meta.nowTariffId))
            }
        }
        nextTimeRadioButton.setOnCheckedChangeListener { _, b ->
            if (b && nowRadioButton.isChecked) {
                processor.onNext(TariffUIEvent.SelectTariff(meta.deferTariffId))
            }
        }
        registerHandler(404) { payload ->
            val item = (payload as TariffSegmentControlPayload).item
            // selectedIndex counts the group's children in layout order, so 0 picks the first
            // child, and it must stay within the group's child count.
            selectorGroup.check(selectorGroup.getChildAt(item.selectedIndex).id)
        }
    }

    override fun bind(item: TariffSegmentControlItem) {
        // Set before the check below, because the listeners read both tariff ids from meta.
        meta = item.meta
        nowRadioButton.text = item.nowText
        nextTimeRadioButton.text = item.nextTimeText
        selectorGroup.check(selectorGroup.getChildAt(item.selectedIndex).id)
    }
}
