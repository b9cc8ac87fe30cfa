/*
 * Keeps one ad placement item per string key and creates it on first use with a random id and a
 * native ad manager for the configured session key. get and put share a concurrent map, so calling
 * them in either order gives the same item per key.
 */
package com.selmetec.youla.features.feed.data

import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider
import com.selmetec.youla.adverts.api.presentation.mt.MtAdPlacementItem
import com.selmetec.youla.features.feed.domain.KeyConfig
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class AdvertPlacementRepository(
    private val config: KeyConfig,
    private val nativeAdManagerFactory: NativeAdManagerFactoryProvider,
) {
    private val placementItems: ConcurrentHashMap<String, MtAdPlacementItem> = ConcurrentHashMap()

    private fun createPlacementItem(): MtAdPlacementItem {
        // Random non-negative id taken from a fresh UUID
        val id: Long = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
        return MtAdPlacementItem(
            id,
            nativeAdManagerFactory.getNativeManager(config.advertSessionKey)
        )
    }

    fun get(id: String): MtAdPlacementItem {
        return placementItems.getOrPut(
            id,
            ::createPlacementItem
        )
    }

    fun put(id: String) {
        // A new item and its ad manager are built even when the key already exists, and
        // putIfAbsent then leaves the stored item in place.
        placementItems.putIfAbsent(id, createPlacementItem())
    }
}
