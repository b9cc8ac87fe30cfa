/*
 * Pages through the advert ids in the price statistics and returns them as display items,
 * requesting only adverts that are not yet cached. retrieveAdverts takes a slice of ids and
 * fetches the missing ones into the shared map. onSuccess then builds the result from that map, so
 * adverts loaded on earlier calls are reused.
 */
package ru.albenix.amru.ui.adapter.priceStat

import clearnet.error.ClearNetworkException
import clearnet.interfaces.RequestCallback
import ru.am.kutils.sugar.Action
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.Adverts
import ru.albenix.amru.model.PriceStat
import ru.albenix.amru.model.StatCategory
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.utils.ExtendedRequestCallback

class AdvertListPacker(private val priceStat: PriceStat, private val serverApi: ServerApi) {
    private val map = hashMapOf<String, Advert>()

    fun retrieveAdverts(offset: Int, count: Int, category: StatCategory?, callback: RequestCallback<List<PriceStatAdvertItem>>) {
        // offset + count must not exceed the number of prices, or subList throws; offset 20 with
        // count 10 takes ids 20 to 29.
        val list = priceStat.getPrices(category).map { it.advertId }.subList(offset, offset + count)
        val toRequest = list.filter { !map.containsKey(it) }

        if (toRequest.isEmpty()) {
            onSuccess(callback, list)
        } else {
            serverApi.getAdvertsByIds(toRequest, ExtendedRequestCallback.callback(Action { adverts: Adverts->
                map.putAll(adverts.associateBy { it.id })
                onSuccess(callback, list)
            }, Action { e: ClearNetworkException ->
                if (e.kind == ClearNetworkException.KIND.CONVERSION) {
                    // ошибка конвертации: отдаём то, что уже есть в кэше
                    onSuccess(callback, list)
                } else {
                    // Any other network error reaches the caller, and nothing is added to the
                    // cache.
                    callback.onFailure(e)
                }
            }
            ))
        }
    }

    private fun onSuccess(callback: RequestCallback<List<PriceStatAdvertItem>>, list: List<String>) {
        // Ids with no cached advert are dropped, so the result keeps slice order but may be
        // shorter than count.
        callback.onSuccess(list.filter { it in map }.map {
            PriceStatAdvertItem(map[it]!!, priceStat.getPrice(it)!!.category)
        })

    }

    /**
     * Refers to the same map instance, so it reflects every later fetch.
     */
    val advertMap = map
}
