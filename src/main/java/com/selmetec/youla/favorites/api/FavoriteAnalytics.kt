/*
 * Declares analytics events for adding or removing a favorite product and for presses on the
 * favorite control.
 */
package com.selmetec.youla.favorites.api

interface FavoriteAnalytics {
	fun addItem(productId: String, productCategory: String?, productPrice: Long?)
	fun removeItem(productId: String, productCategory: String?, productPrice: Long?)
	fun pressFavorite(
		isFavorite: Boolean,
		categoryId: String,
		subcategoryId: String,
		price: Long,
		productId: String,
	)
}
