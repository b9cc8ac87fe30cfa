/*
 * Shows a tariff action button whose title comes from the bound item. Each click pushes a new
 * TariffEvent.ActionTariff into the shared UI event processor for its consumers.
 */
package com.selmetec.youla.presentation.viewholders

import android.view.View
import android.widget.Button

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.TariffActionBtnItem
import com.selmetec.youla.presentation.TariffEvent

import org.reactivestreams.Processor

class TariffActionBtnBlockViewHolder(
	view: View,
	processor: Processor<UIEvent, UIEvent>
): YViewHolder<TariffActionBtnItem>(view, processor) {

	private val actionBtn: Button = view.findViewById(R.id.action_btn)

	init {
		// The listener is set once in init, not in bind, so rebinding never stacks listeners. The
		// event carries no item data.
		actionBtn.setOnClickListener {
			processor.onNext(TariffEvent.ActionTariff())
		}
	}

	override fun bind(item: TariffActionBtnItem) {
		actionBtn.setText(item.actionBtnTitle)
	}

}
