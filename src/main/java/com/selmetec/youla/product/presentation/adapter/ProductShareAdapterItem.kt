/*
 * Carries a share block's title plus the text and URL to share.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class ProductShareAdapterItem(
		val title: String,
		val shareText: String,
		val shareUrl: String
) : ProductAdapterItem() {

	/**
	 * Any share item matches by type alone.
	 */
	override fun itemsTheSame(item: AdapterItem): Boolean = item is ProductShareAdapterItem
}
