/*
 * A placeholder card told apart only by its id.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class ProductShimmerCardItem(
		val id: Int
) : ProductAdapterItem() {

	/**
	 * Data class equality compares only id, so cards with equal ids are the same row.
	 */
	override fun itemsTheSame(item: AdapterItem): Boolean = item == this
}
