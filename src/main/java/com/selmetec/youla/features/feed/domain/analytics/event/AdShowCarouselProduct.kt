/*
 * Ad-show event for a product shown inside a carousel: it passes the product and search data to
 * AdShowEvent with true as the last argument, and getParams adds the carousel's analytics JSON
 * into the parent's show parameters.
 */
package com.selmetec.youla.features.feed.domain.analytics.event

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.event.AdShowEvent
import com.selmetec.youla.base.utils.ktx.add
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import org.json.JSONObject

class AdShowCarouselProduct(
    productMeta: ProductItemMeta,
    viewType: String,
    searchType: String,
    searchId: String,
    analyticsId: JSONObject,
    sourceView: SourceScreen,
    val carouselMeta: CarouselMeta
) : AdShowEvent(productMeta, viewType, searchType, searchId, analyticsId, true) {

    private val sourceView: SourceScreen = sourceView

    override fun getParams(): JSONObject {
        // Throws NullPointerException if paramsToShow is null.
        val params = paramsToShow!!
        params.add(carouselMeta.getAnalyticsJSON(false, sourceView))
        return params
    }

    override fun toString(): String {
        return "AdShowCarouselProduct >>> {${params}}"
    }
}
