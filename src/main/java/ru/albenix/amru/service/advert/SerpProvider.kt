/*
 * Loads one page of search results for a query, through either a plain listener or a
 * RequestCallback.
 */
package ru.albenix.amru.service.advert

import clearnet.interfaces.RequestCallback
import ru.albenix.amru.model.AdvertListResponse
import ru.albenix.amru.model.Query

interface SerpProvider {
    fun get(query: Query, page: Int, listener: (AdvertListResponse) -> Unit)

    fun load(query: Query, page: Int, callback: RequestCallback<AdvertListResponse>)
}
