/*
 * Contract for a view that lists payment items and exposes item clicks and link taps as subjects,
 * plus an emptiness check and a separator toggle.
 */
package com.selmetec.youla.views.product

import com.selmetec.youla.models.product.ProductPaymentItem
import io.reactivex.subjects.PublishSubject

interface IProductPaymentView {
    fun update(items: List<ProductPaymentItem>)

    val clicks: PublishSubject<ProductPaymentItem>

    val links: PublishSubject<LinkData>

    fun isNotEmpty(): Boolean

    fun setVisibleBottomSeparator(isVisible: Boolean)

}
