/*
 * Shows the selected salary frequency as text and, on a tap, sends SalaryTypeClick with the
 * selected type of the item the holder currently holds. The click reads holderItem, not a captured
 * value, so it reflects the item at click time. bind maps the type to a string resource and sets
 * the text.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.filter.SalaryType
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.FilterSalaryTypeAdapterItem
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterSalaryTypeViewHolder(itemView: View, processor: Processor<UIEvent, UIEvent>) :
	YPayloadViewHolder<FilterSalaryTypeAdapterItem>(
		itemView,
		processor,
		Constant.PAYLOAD_SALARY_TYPE
) {
	private val salaryTypeView: TextComponent = itemView.findViewById(R.id.salary_type_tc)

	init {
		itemView.setOnClickListener { processor.onNext(FilterUiEvent.SalaryTypeClick(holderItem.selectedSalaryType)) }
	}

	/**
	 * Used as an expression, this when has to cover every SalaryType value, so adding a value
	 * fails to compile until it gets its own string here.
	 */
	private fun getFrequencyTitleRes(selectedSalaryType: SalaryType) =

		when (selectedSalaryType) {
			SalaryType.HOUR -> R.string.select_salary_frequency_hour
			SalaryType.DAY -> R.string.select_salary_frequency_day
			SalaryType.MONTH -> R.string.select_salary_frequency_month
		}

	override fun bind(item: FilterSalaryTypeAdapterItem) {
		// The resource is resolved through the item view's context on every bind, so the text
		// follows the current item.
		salaryTypeView.updateText(itemView.context.getString(getFrequencyTitleRes(item.selectedSalaryType)))
	}
}
