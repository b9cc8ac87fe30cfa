/*
 * Shows a tariff list of header, action-button and pack blocks, each drawn by its own delegate
 * that is registered under a distinct view-type key and shares the inflater and the inherited
 * event processor.
 */
package com.selmetec.youla.presentation.adapters

import android.view.LayoutInflater

import androidx.recyclerview.widget.DiffUtil

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.delegates.TariffActionBtnDelegate
import com.selmetec.youla.presentation.delegates.TariffHeaderDelegate
import com.selmetec.youla.presentation.delegates.TariffPackDelegate
import com.selmetec.youla.providers.ImageLoaderProvider

class TariffAdapter(inflater: LayoutInflater,
					imageLoaderProvider: ImageLoaderProvider
) : BaseAdapter() {

	private val TARIFF_HEADER = -1099
	private val TARIFF_ACTION_BTN = -1098
	private val TARIFF_PACK_BLOCK = -1097

	init {
		delegatesManager.addDelegate(TARIFF_HEADER,
			TariffHeaderDelegate(inflater, processor)
		)
		delegatesManager.addDelegate(TARIFF_ACTION_BTN,
			TariffActionBtnDelegate(inflater, processor)
		)
		delegatesManager.addDelegate(TARIFF_PACK_BLOCK,
			TariffPackDelegate(inflater, processor, imageLoaderProvider)
		)
	}

	fun updateItems(items: List<AdapterItem>?, diff: DiffUtil.DiffResult?){
		// The list is set before the diff is dispatched so that rebinds triggered by the
		// notifications read the new items; a null diff replaces the items without sending any
		// change notification.
		this.items = items
		diff?.dispatchUpdatesTo(this)
	}
}
