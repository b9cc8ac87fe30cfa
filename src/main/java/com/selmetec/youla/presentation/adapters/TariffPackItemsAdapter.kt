/*
 * Shows tariff pack row items through one delegate registered under a single view-type key, giving
 * it the inflater, the inherited event processor and the image loader provider.
 */
package com.selmetec.youla.presentation.adapters

import android.view.LayoutInflater

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.presentation.delegates.TariffPackBlockItemDelegate
import com.selmetec.youla.providers.ImageLoaderProvider

class TariffPackItemsAdapter(inflater: LayoutInflater,
							 imageLoaderProvider: ImageLoaderProvider
) : BaseAdapter() {

	private val TARIFF_PACK_ID = -1010

	init {
		delegatesManager.addDelegate(TARIFF_PACK_ID,
			TariffPackBlockItemDelegate(inflater, processor, imageLoaderProvider)
		)
	}
}
