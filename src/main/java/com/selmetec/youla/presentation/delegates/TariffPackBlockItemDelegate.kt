/*
 * Builds and matches view holders for TariffPackRowItem entries: onCreateViewHolder inflates the
 * pack-row layout and hands each holder the shared event processor and the image loader provider,
 * and isForViewType selects items purely by type.
 */
package com.selmetec.youla.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.TariffPackRowItem
import com.selmetec.youla.presentation.viewholders.TariffPackListItemViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider

import org.reactivestreams.Processor

class TariffPackBlockItemDelegate(
	private val inflater: LayoutInflater,
	private val processor: Processor<UIEvent, UIEvent>,
	private val imageLoaderProvider: ImageLoaderProvider
) : YListDelegate<TariffPackRowItem, TariffPackListItemViewHolder>() {


	override fun onCreateViewHolder(parent: ViewGroup): TariffPackListItemViewHolder {
		// attachToRoot false lets the parent supply layout parameters while the RecyclerView
		// attaches the view itself; the same provider instance goes to every holder created here.
		return TariffPackListItemViewHolder(
			view = inflater.inflate(R.layout.tariff_item_pack_row, parent, false),
			processor = processor,
			imageLoaderProvider = imageLoaderProvider
		)
	}

	override fun isForViewType(
		item: AdapterItem,
		items: MutableList<AdapterItem>,
		position: Int
	): Boolean {
		// The list and position arguments are unused; any TariffPackRowItem matches wherever it
		// sits.
		return item is TariffPackRowItem
	}
}
