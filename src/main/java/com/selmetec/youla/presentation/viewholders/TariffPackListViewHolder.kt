/*
 * Wraps a RecyclerView listing the rows of a tariff pack block. It is not a
 * RecyclerView.ViewHolder itself. It builds its own TariffPackItemsAdapter once in the
 * constructor, then refills that adapter on each bind.
 */
package com.selmetec.youla.presentation.viewholders

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.TariffPackBlockItem
import com.selmetec.youla.presentation.adapters.TariffPackItemsAdapter
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.layoutInflater

class TariffPackListViewHolder(
	view: View,
	imageLoaderProvider: ImageLoaderProvider
) {

	private val recyclerView: RecyclerView

	private var adapter: TariffPackItemsAdapter

	init {
		val layoutInflater: LayoutInflater = view.context.layoutInflater
		adapter = TariffPackItemsAdapter(layoutInflater, imageLoaderProvider)

		recyclerView = view.findViewById(R.id.recycler_view)
		// Tells the RecyclerView that its own size does not depend on adapter contents, so content
		// changes need no relayout of the list's bounds.
		recyclerView.setHasFixedSize(true)
		recyclerView.addItemDecoration(
			DividerItemDecorator(R.drawable.divider_horizontal_offset_56)
		)
		recyclerView.adapter = adapter
	}

	fun bind(block: TariffPackBlockItem) {
		adapter.setItems(block.items)
		// No diffing is done: every bind replaces the items and redraws all rows.
		adapter.notifyDataSetChanged()
	}
}
