/*
 * Rewrites feed lists so that each SubscribeInfoModel carries the subscribed flag from the map
 * last given to updateUsers, passing all other items through unchanged.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.SubscribeInfoModel
import io.reactivex.functions.Function
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class SubscriptionListRemapper @Inject constructor(
) : Function<List<AdapterItem>, List<AdapterItem>> {
    private val subscriptionUserMap = ConcurrentHashMap<String, Boolean>()

    /**
     * Replaces rather than merges: after clear and putAll, any id missing from the new map reads
     * as not subscribed.
     */
    fun updateUsers(userMap: Map<String, Boolean>) {
        subscriptionUserMap.clear()
        subscriptionUserMap.putAll(userMap)
    }

    override fun apply(list: List<AdapterItem>): List<AdapterItem> =
            list.mapTo(ArrayList()) {
                // An id absent from the map gives false.
                when (it) {
                    is SubscribeInfoModel ->
                        it.copyWithSubscribe(subscriptionUserMap[it.id] ?: false) as AdapterItem
                    else -> it
                }
            }
}
