/*
 * Converts a screen widget by picking whichever variant fragment the server filled in, checking
 * the navbar before the footer price. Widgets matching neither variant are logged as errors and
 * returned as null.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductScreen
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.product.island.presentation.mapper.ProductPriceMapper
import javax.inject.Inject
import timber.log.Timber

class ProductWidgetMapper @Inject constructor(private val productPriceMapper: ProductPriceMapper) {
    fun map(widget: ProductScreen.Widget): ProductWidget? {
        val productNavbar = widget.productNavbar
        val productFooterPrice = widget.productFooterPrice
        // The navbar is checked first, so if both fragments are present, only the navbar is
        // mapped.
        return when {
            productNavbar != null -> productNavbar.toNavbar(productPriceMapper)
            productFooterPrice != null -> productFooterPrice.toFooterPrice()
            else -> reportUnknownWidget(widget)
        }
    }

    /**
     * The return type Nothing? lets the when above still type as ProductWidget?. The null result
     * lets the repository's mapNotNull skip the widget without failing the screen.
     */
    private fun reportUnknownWidget(widget: ProductScreen.Widget): Nothing? {
        Timber.e(IllegalArgumentException("Unknown widget $widget"))
        return null
    }
}
