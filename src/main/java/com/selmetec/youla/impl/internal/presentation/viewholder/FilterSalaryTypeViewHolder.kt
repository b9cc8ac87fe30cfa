/*
 * Shows the chosen salary frequency in the filter list and reports taps on the row. bind maps the
 * item's SalaryType to a string resource for hour, day or month and puts the text into the
 * component. A click emits SalaryTypeClick with the selected type taken from the item the base
 * class currently holds.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.data.model.filters.SalaryType
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSalaryTypeAdapterItem
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FilterSalaryTypeViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterSalaryTypeAdapterItem>(itemView, processor, Constant.PAYLOAD_SALARY_TYPE) {

    private val typeView: TextComponent = itemView.findViewById(R.id.salary_type_tc)

    init {
        itemView.setOnClickListener { onItemClick(processor, this) }
    }

    private fun onItemClick(processor: Processor<UIEvent, UIEvent>, holder: FilterSalaryTypeViewHolder) {
        // holderItem belongs to YPayloadViewHolder, and the value is read at click time from
        // whatever item is bound then.
        processor.onNext(FilterUiEvent.SalaryTypeClick(holder.holderItem.selectedSalaryType))
    }

    private fun frequencyStringRes(selectedSalaryType: SalaryType): Int {
        // The when covers HOUR, DAY and MONTH with no else branch. A new SalaryType constant will
        // fail to compile here until it is given a string.
        return when (selectedSalaryType) {
            SalaryType.HOUR -> R.string.select_salary_frequency_hour
            SalaryType.DAY -> R.string.select_salary_frequency_day
            SalaryType.MONTH -> R.string.select_salary_frequency_month
        }
    }

    override fun bind(item: FilterSalaryTypeAdapterItem) {
        typeView.updateText(itemView.context.getString(frequencyStringRes(item.selectedSalaryType)))
    }
}
