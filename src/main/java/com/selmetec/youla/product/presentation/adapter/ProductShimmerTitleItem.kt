/*
 * A stateless title placeholder whose instances are all equal to one another.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

class ProductShimmerTitleItem : ProductAdapterItem() {

	/**
	 * Every instance hashes to its class hash, which keeps hashing consistent with equals treating
	 * any two instances as equal.
	 */
	override fun hashCode(): Int = javaClass.hashCode()

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProductShimmerTitleItem) return false

		return true
	}

	override fun itemsTheSame(item: AdapterItem): Boolean = item == this
}
