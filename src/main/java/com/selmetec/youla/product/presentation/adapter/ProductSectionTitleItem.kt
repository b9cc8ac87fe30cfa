/*
 * Holds a section heading's text.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class ProductSectionTitleItem(
		val title: String
) : ProductAdapterItem() {

	/**
	 * Only an equal item matches, so a changed title counts as a different row.
	 */
	override fun itemsTheSame(item: AdapterItem): Boolean = this == item
}
