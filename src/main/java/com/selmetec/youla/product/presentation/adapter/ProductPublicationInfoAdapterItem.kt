/*
 * Models one name/value line of publication info.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class ProductPublicationInfoAdapterItem(
		val name: String,
		val value: String
) : ProductAdapterItem() {

	/**
	 * Rows match by name, so several info lines stay distinct while their values may change.
	 */
	override fun itemsTheSame(item: AdapterItem): Boolean = item is ProductPublicationInfoAdapterItem && item.name == name
}
