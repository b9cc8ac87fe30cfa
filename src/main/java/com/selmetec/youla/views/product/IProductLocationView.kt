/*
 * Contract for a view that shows one product location, emits clicks through a subject, and toggles
 * its visibility and bottom separator.
 */
package com.selmetec.youla.views.product

import com.selmetec.youla.models.product.ProductLocationItem
import io.reactivex.subjects.PublishSubject

interface IProductLocationView {
    val clicks: PublishSubject<ProductLocationItem>
    fun update(item: ProductLocationItem)
    fun setVisibleBottomSeparator(isVisible: Boolean)
    fun show()
    fun hide()
}
