/*
 * Builds the payment-method row for a product page from a swipe page result, using two strings
 * read once from resources at construction.
 */
package com.selmetec.youla.product

import android.content.res.Resources

import com.selmetec.youla.R
import com.selmetec.youla.models.product.ProductPaymentMethodItem
import com.selmetec.youla.models.product.SwipePageResult

class PaymentMethodItemFabric(
    resources: Resources
) {
	private val cardMask: String = resources.getString(R.string.card_mask)
	private val paymentMethod: String = resources.getString(R.string.payment_methods)

	fun buildPaymentMethodItem(swipePageResult: SwipePageResult): ProductPaymentMethodItem? {
		val userCard = swipePageResult.card
		val product = swipePageResult.productEntity

		// There is no row when there is no card, when the card is an empty dummy, or when the
		// product cannot be bought.
		if (userCard == null || userCard.isEmptyDummy() || !product.isCanBuy) return null

		val imageUrl = userCard.vendorIcon.and
		val title = paymentMethod
		val subTitle = String.format(cardMask, userCard.vendorName, userCard.mask)

		return ProductPaymentMethodItem(imageUrl, title, subTitle)
	}
}
