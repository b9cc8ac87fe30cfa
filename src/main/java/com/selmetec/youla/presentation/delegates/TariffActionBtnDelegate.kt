/*
 * Builds and matches view holders for action-button items: onCreateViewHolder inflates the
 * action-button layout and passes the shared event processor to each holder, while isForViewType
 * claims only TariffActionBtnItem instances.
 */
package com.selmetec.youla.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.TariffActionBtnItem
import com.selmetec.youla.presentation.viewholders.TariffActionBtnBlockViewHolder

import org.reactivestreams.Processor

class TariffActionBtnDelegate(
	private val inflater: LayoutInflater,
	private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffActionBtnItem, TariffActionBtnBlockViewHolder>() {


	override fun onCreateViewHolder(parent: ViewGroup): TariffActionBtnBlockViewHolder {
		// Inflating with attachToRoot false takes layout parameters from the parent but leaves
		// attaching the view to the RecyclerView.
		return TariffActionBtnBlockViewHolder(
			view = inflater.inflate(R.layout.tariff_item_btn_action, parent, false),
			processor = processor
		)
	}

	override fun isForViewType(
		item: AdapterItem,
		items: MutableList<AdapterItem>,
		position: Int
	): Boolean {
		// Only the item's type decides the match; the list and position are ignored.
		return item is TariffActionBtnItem
	}

}
