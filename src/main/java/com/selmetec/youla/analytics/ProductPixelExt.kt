/*
 * Fills a PixelSession's shows and clicks maps, keyed by product id, from either raw product JSON
 * or a ProductEntity.
 */
package com.selmetec.youla.analytics

import com.selmetec.youla.analitycs.api.pixel.PixelSession
import com.selmetec.youla.data.model.product.ProductEntity
import org.json.JSONObject

fun PixelSession.fillUpFromProductJson(jsonObj: JSONObject) {
    // getString throws when "id" is missing, so such JSON fills nothing.
    val productId = jsonObj.getString("id")
    // A present array replaces any earlier list for this id. An absent array leaves the existing
    // entry untouched.
    jsonObj.optJSONArray("show_urls")?.also { showUrls ->
        this.shows[productId] = (0 until showUrls.length())
                .map { showUrls.optString(it) }
    }

    jsonObj.optJSONArray("click_urls")?.also { clickUrls ->
        this.clicks[productId] = (0 until clickUrls.length())
                .map { clickUrls.optString(it) }
    }
}

/**
 * A null url list leaves that map unchanged for p.id.
 */
fun PixelSession.fillUpFromProductJson(p: ProductEntity) {
    p.showUrls?.let { shows[p.id] = it }
    p.clickUrls?.let { clicks[p.id] = it }
}
