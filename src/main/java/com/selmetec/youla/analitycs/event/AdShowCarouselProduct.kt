/*
 * Show event for a product shown inside a carousel: it reuses AdShowEvent's show parameters and
 * adds the carousel's analytics JSON for the source screen.
 */
package com.selmetec.youla.analitycs.event

import com.selmetec.youla.feed.model.FeedAnalyticsParams
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.presentation.model.CarouselMeta
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.utils.ktx.add

import org.json.JSONObject

class AdShowCarouselProduct(
    productMeta: ProductMeta.Product,
    viewType: String,
    searchType: String,
    searchId: String,
    analyticsId: JSONObject,
    private val params: FeedAnalyticsParams?,
    private val sourceView: SourceScreen,
    val carouselMeta: CarouselMeta
) : AdShowEvent(productMeta, viewType, searchType, searchId, analyticsId, true) {

    override fun getParams(): JSONObject {
        // this.params is the nullable feed parameters property, not the local val being declared;
        // when it is null, getParamsToShow is called with an empty string instead.
        val params = if (this.params != null) getParamsToShow(this.params) else getParamsToShow("")
        params.add(carouselMeta.getAnalyticsJSON(false, sourceView))
        return params
    }

    override fun toString(): String {
        return "AdShowCarouselProduct >>> {" + getParams() + "}"
    }
}
