/*
 * Contract for a view that shows a product owner; each click emits an integer paired with the
 * item.
 */
package com.selmetec.youla.views.product

import com.selmetec.youla.models.product.ProductOwnerItem
import io.reactivex.subjects.PublishSubject

interface IProductOwnerView {

	fun update(item: ProductOwnerItem)

	val clicks: PublishSubject<Pair<Int, ProductOwnerItem>>

	companion object {
	}
}
