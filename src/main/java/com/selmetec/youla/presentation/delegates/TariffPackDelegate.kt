/*
 * Builds and matches view holders for TariffPackItem entries in the tariff list: each holder gets
 * the inflated pack-block layout, the shared event processor and the image loader provider, and
 * isForViewType accepts items by type alone.
 */
package com.selmetec.youla.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.TariffPackItem
import com.selmetec.youla.presentation.viewholders.TariffPackViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider

import org.reactivestreams.Processor

class TariffPackDelegate(
	private val inflater: LayoutInflater,
	private val processor: Processor<UIEvent, UIEvent>,
	private val imageLoaderProvider: ImageLoaderProvider
) : YListDelegate<TariffPackItem, TariffPackViewHolder>() {


	override fun onCreateViewHolder(parent: ViewGroup): TariffPackViewHolder {
		// Inflating with attachToRoot false uses the parent only for layout parameters; every
		// holder created here shares one provider and processor.
		return TariffPackViewHolder(
			view = inflater.inflate(R.layout.tariff_item_pack_block, parent, false),
			processor = processor,
			imageLoaderProvider = imageLoaderProvider
		)
	}

	override fun isForViewType(
		item: AdapterItem,
		items: MutableList<AdapterItem>,
		position: Int
	): Boolean {
		// Only the item's type is checked, so position and neighbouring items never change the
		// result.
		return item is TariffPackItem
	}
}
