/*
 * Holds the product page tooltip state, with hand-written equals, hashCode and toString over both
 * fields, so instances compare by value.
 */
package com.selmetec.youla.vm

class ProductTooltipScreenState(
	val showFavoriteTooltip: Boolean = false,
	val favoriteTooltipText: String? = null,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProductTooltipScreenState) return false

		if (showFavoriteTooltip != other.showFavoriteTooltip) return false
		if (favoriteTooltipText != other.favoriteTooltipText) return false

		return true
	}

	override fun hashCode(): Int {
		// For example, true with a null text gives 31 * 1 + 0 = 31.
		var result = if (showFavoriteTooltip) 1 else 0
		result = 31 * result + (favoriteTooltipText?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ProductTooltipScreenState(showFavoriteTooltip=$showFavoriteTooltip, favoriteTooltipText=$favoriteTooltipText)"
	}
}
