/*
 * Holds a portfolio block's title, description, images and optional button, and derives visibility
 * flags from them. A blank description, an empty image list or a null button each hides its part.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.design.component.image_field.adapter.ImageFieldItem
import com.selmetec.youla.presentation.model.AdapterItem

data class ProductPortfolioAdapterItem(
		val title: String,
		val description: String,
		val images: List<ImageFieldItem>,
		val button: ProductIslandButton?
) : ProductAdapterItem() {

	val buttonTitle
		get() = button?.title.orEmpty()

	val isDescriptionVisible: Boolean
		get() = description.isNotBlank()

	val isImagesVisible: Boolean
		get() = images.isNotEmpty()

	val isButtonVisible: Boolean
		get() = button != null

	/**
	 * Matching is by type alone, so any two portfolio items count as one row whose content may
	 * differ.
	 */
	override fun itemsTheSame(item: AdapterItem): Boolean = item is ProductPortfolioAdapterItem
}
