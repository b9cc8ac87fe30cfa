/*
 * Builds a feed result from a feed model, swapping each advert placement item for a native ad item
 * when the session's native ad manager has an ad for that index. apply starts the manager, then
 * maps a copy of the items in order. For each item it asks the manager with the item's zero-based
 * index and the list proxy's position data. Other items, and placements without a usable ad, pass
 * through unchanged.
 */
package com.selmetec.youla.feed.impl

import com.selmetec.youla.feed.contract.FeedComposeStrategy
import com.selmetec.youla.feed.contract.FeedListProxy
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.model.FeedModel
import com.selmetec.youla.features.feed.presentation.model.FeedState
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.adverts.presentation.model.NativeAdvertItem
import com.selmetec.youla.adverts.presentation.model.AdMobNativeAdvertItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.nativead.AdMobNativeAd
import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory
import com.selmetec.youla.nativead.models.FBNativeAd
import com.selmetec.youla.nativead.models.MTNativeAd

class GQFeedComposeStrategy(
    private val keyConfig: KeyConfig,
    private val nativeAdManagerFactory: NativeAdManagerFactory,
    private val feedListProxy: FeedListProxy
) : FeedComposeStrategy {

    override fun apply(t: FeedModel): FeedState.FeedResult<AdapterItem> {
        val itemsCopy = t.feedItems.toMutableList()

        nativeAdManagerFactory.getNativeManager(keyConfig.advertSessionKey)
            .start()

        val newItems = mutableListOf<AdapterItem>()
        var position = 0
        // Removing from the front of a copy leaves t.feedItems untouched and keeps the order.
        // position counts every item, not just placements, so the third item is looked up at index
        // 2.
        while (itemsCopy.isNotEmpty()) {
            newItems += itemsCopy.removeAt(0)
                .mapAdvert(position, feedListProxy)
            position++
        }
        val mutableResult = FeedState.FeedResult<AdapterItem>()
        mutableResult.items = newItems

        return mutableResult
    }

    /**
     * AdMob ads get their own item type, while FB and MT ads share the generic native item; an ad
     * of any other type leaves the placement as it was.
     */
    private fun AdapterItem.mapAdvert(position: Int, feedListProxy: FeedListProxy): AdapterItem {
        if (this !is YAdapterItem.AdvertPlacementItem) return this

        var result: AdapterItem = this
        nativeAdManagerFactory
            .getNativeManager(keyConfig.advertSessionKey)
            // No position data yet means no ad for this placement.
            .let { manager -> feedListProxy.getPositionData()?.let { manager.getForPosition(position, it) } }
            ?.let { native ->
                if (native is AdMobNativeAd) {
                    result = AdMobNativeAdvertItem(native)
                } else if (native is FBNativeAd || native is MTNativeAd) {
                    result = NativeAdvertItem(native as INativeAd)
                }
            }
        return result
    }
}
