/*
 * Describes one carousel row: its header text, its menu and more flags, and the nested product
 * items.
 */
package com.selmetec.youla.presentation.adapters.carousel

import com.selmetec.youla.presentation.model.AdapterItem

data class CarouselItem(val title: String,
						val subtitle: String?,
						val canShowMenu: Boolean,
						val canShowMore: Boolean,
						val productList: List<AdapterItem>,
						val carouselMeta: CarouselMeta) : AdapterItem {

	override val meta: CarouselMeta = carouselMeta

	/**
	 * Identity is the meta id, so a changed title or product list diffs as an update of the same
	 * row.
	 */
	override fun itemsTheSame(item: AdapterItem): Boolean = item is CarouselItem && item.carouselMeta.id == carouselMeta.id

	override fun contentsTheSame(item: AdapterItem): Boolean = this == item

	override fun shouldCompareContents(): Boolean = true

	fun hasOnlyEmptyItems(): Boolean = productList.isEmpty()
}
