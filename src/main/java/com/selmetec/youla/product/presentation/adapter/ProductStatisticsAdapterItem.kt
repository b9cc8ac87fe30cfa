/*
 * Holds follower and viewer counts as ready-made strings, and shows each count only when its
 * string is not blank.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

data class ProductStatisticsAdapterItem(
		val followersCount: String,
		val viewersCount: String
) : ProductAdapterItem() {

	val isFollowersVisible: Boolean
		get() = followersCount.isNotBlank()

	val isViewersVisible: Boolean
		get() = viewersCount.isNotBlank()

	/**
	 * Any statistics item matches another by type alone.
	 */
	override fun itemsTheSame(item: AdapterItem): Boolean = item is ProductStatisticsAdapterItem
}
