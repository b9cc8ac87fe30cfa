/*
 * Builds and matches view holders for tariff header items: each holder gets a freshly inflated
 * header layout plus the shared event processor, and isForViewType accepts only TariffHeaderItem
 * instances.
 */
package com.selmetec.youla.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.TariffHeaderItem
import com.selmetec.youla.presentation.viewholders.TariffHeaderBlockViewHolder

import org.reactivestreams.Processor

class TariffHeaderDelegate(
	private val inflater: LayoutInflater,
	private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffHeaderItem, TariffHeaderBlockViewHolder>() {


	override fun onCreateViewHolder(parent: ViewGroup): TariffHeaderBlockViewHolder {
		// The parent is passed for layout parameters only; attachToRoot false leaves attachment to
		// the RecyclerView.
		return TariffHeaderBlockViewHolder(
			view = inflater.inflate(R.layout.tariff_item_header, parent, false),
			processor = processor
		)
	}

	override fun isForViewType(
		item: AdapterItem,
		items: MutableList<AdapterItem>,
		position: Int
	): Boolean {
		// A pure type check, so the surrounding list and position never affect the choice.
		return item is TariffHeaderItem
	}
}
