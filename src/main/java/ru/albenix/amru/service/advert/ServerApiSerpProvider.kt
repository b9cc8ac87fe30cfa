/*
 * Serves paged advert search results and keeps one accumulated response per query in an LRU cache
 * of cacheSize entries. get answers from that cache when it holds the query, and otherwise asks
 * the server for its cached listing. load always goes to the network and sends show statistics
 * first. Every successful page passes through put, which hands each search and VIP advert to the
 * shared AdvertProvider and then merges the page into the cached entry.
 */
package ru.albenix.amru.service.advert

import androidx.collection.LruCache
import clearnet.error.ClearNetworkException
import clearnet.interfaces.RequestCallback
import ru.am.kutils.sugar.Action
import ru.albenix.amru.model.AdvertListResponse
import ru.albenix.amru.model.Query
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.service.IStatisticSender
import ru.albenix.amru.utils.ExtendedRequestCallback

class ServerApiSerpProvider(
    private val advertProvider: AdvertProvider,
    private val serverApi: ServerApi,
    private val statisticSender: IStatisticSender,
    cacheSize: Int
) : SerpProvider {

    private val cache = LruCache<Query, AdvertListResponse>(cacheSize)

    /**
     * The cache key ignores page, so a hit returns the whole accumulated list for the query
     * whatever page was requested.
     */
    override fun get(query: Query, page: Int, listener: (AdvertListResponse) -> Unit) {
        val response = cache[query]
        if (response == null) {
            serverApi.getAdvertListFromCache(query, page, PAGE_SIZE, ExtendedRequestCallback.callback(Action<AdvertListResponse> { advertList ->
                listener.invoke(put(query, page, advertList))
            }))
        } else {
            listener.invoke(response)
        }
    }

    override fun load(query: Query, page: Int, callback: RequestCallback<AdvertListResponse>) {
        serverApi.getAdvertList(query, page, PAGE_SIZE, object : RequestCallback<AdvertListResponse> by callback {
            override fun onSuccess(response: AdvertListResponse) {
                response.infoStatsShowAdverts?.let(statisticSender::send)
                // The callback receives only this page, while the cache keeps the merged result
                // built by put.
                put(query, page, response)
                callback.onSuccess(response)
            }

            override fun onFailure(exception: ClearNetworkException) {
                callback.onFailure(exception)
            }
        })
    }

    private fun put(query: Query, page: Int, advertListResponse: AdvertListResponse): AdvertListResponse {
        put(advertProvider, advertListResponse)
        return when {
            page == 0 -> {
                cache.put(query, advertListResponse)
                advertListResponse
            }
            else -> {
                // Example: page 0 stores A, then page 1 response B is stored as A.plus(B); if A
                // was evicted, B alone is stored.
                val value = cache[query]?.plus(advertListResponse) ?: advertListResponse
                cache.put(query, value)
                value
            }
        }
    }

    private fun put(target: AdvertProvider, advertListResponse: AdvertListResponse) {
        with(advertListResponse) {
            data.search.forEach { target.put(it) }
            data.vip.forEach { target.put(it) }
        }
    }

    private companion object {
        private const val PAGE_SIZE = 15
    }
}
