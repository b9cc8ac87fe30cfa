/*
 * Declares main-page tracking for ads, filters, tabs, the profile and product clicks, including
 * pixel shows per session key. productClick also returns a JSONObject.
 */
package com.selmetec.youla.analytics

import com.selmetec.youla.data.model.filters.YFilter
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import org.json.JSONObject

interface MainPageAnalyticsProvider {
    fun adClick(params: JSONObject)
    fun adShow(params: JSONObject)
    fun filterFabClick()
    fun pixelsShow(sessionKey: String, productId: String)
    fun productClick(meta: ProductItemMeta, currentFilter: YFilter, searchId: String?): JSONObject
    fun profileClick()
    fun tabClick(tabId: Int)
}
