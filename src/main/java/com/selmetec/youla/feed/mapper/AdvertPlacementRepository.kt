/*
 * Keeps one advert placement item per feed offset, so repeated lookups for the same offset return
 * the same item and id.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.presentation.model.YAdapterItem
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class AdvertPlacementRepository @Inject constructor() {
    private val advertMap = ConcurrentHashMap<Int, YAdapterItem.AdvertPlacementItem>()

    operator fun get(offset: Int): YAdapterItem.AdvertPlacementItem {
        // Masking with Long.MAX_VALUE clears the sign bit, which keeps the random id non-negative.
        return advertMap.getOrPut(offset) { YAdapterItem.AdvertPlacementItem(UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE) }
    }
}
