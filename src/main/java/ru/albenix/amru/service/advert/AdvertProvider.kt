/*
 * Serves adverts by id from an LRU cache. Missing adverts are fetched from the server and cached
 * before being handed to the listener.
 */
package ru.albenix.amru.service.advert

import android.util.LruCache
import ru.am.kutils.sugar.Action
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.AdvertDetailResponse
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.utils.ExtendedRequestCallback

class AdvertProvider(
    private val serverApi: ServerApi,
    cacheSize: Int
) {
    val cache = LruCache<String, Advert>(cacheSize)

    fun get(id: String, listener: Action<Advert>) {
        // On a miss the listener runs only from the server callback. On a hit it runs
        // synchronously.
        if (cache[id] == null) serverApi.getAdvertById(id, ExtendedRequestCallback.callback { response: AdvertDetailResponse ->
            val advert = response.advert
            put(advert)
            listener.apply(advert)
        })
        else listener.apply(cache[id])
    }

    fun put(advert: Advert) = cache.put(advert.id, advert)
}
