/*
 * Search-result events in the SERP category; searchSellerSelect takes a plain string, and the
 * companion constants supply the all, private and dealer values.
 */
package ru.albenix.amru.utils.analytics

import com.github.ixvara.ganalytics.core.Category

import ru.albenix.amru.ui.adapter.serp.DisplaySearchType

@Category(name = "SERP")
interface AnalyticsSearchResult {
    companion object {
        const val SELLER_ALL = "all"
        const val SELLER_PRIVATE = "private"
        const val SELLER_DEALER = "dealer"
    }

    fun view()
    fun viewSearch(type: DisplaySearchType)
    fun editSearch()
    fun searchSellerSelect(seller: String)
}
