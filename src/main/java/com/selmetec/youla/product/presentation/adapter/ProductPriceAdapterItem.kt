/*
 * Carries a price row with a name, an optional button and a Price.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class ProductPriceAdapterItem(
		val name: String,
		val button: ProductIslandButton?,
		val price: Price
) : ProductAdapterItem() {

	/**
	 * The original price and discount default to empty strings when there is no discount.
	 */
	data class Price(
			val price: String,
			val originalPrice: String = "",
			val discountPercent: String = ""
	) {
		/**
		 * A blank discount, such as the default empty string, hides the discount.
		 */
		val isDiscountVisible: Boolean
			get() = discountPercent.isNotBlank()
	}

	val isButtonVisible: Boolean
		get() = button != null

	override fun itemsTheSame(item: AdapterItem): Boolean = item is ProductPriceAdapterItem
}
