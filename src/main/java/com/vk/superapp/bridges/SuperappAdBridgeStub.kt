/*
 * Implements SuperappAdBridge with ad parts that keep no state and never produce an ad. The
 * waterfall answers every slot request with AdSlotResult.NoSlots, reports nothing as banned, and
 * returns 0 for every stored time and empty lists or null for slots and configs. Every save, clear
 * and skip-calculation call returns without effect. The waterfall object also acts as its own
 * BannerAd, so banner queries reach the same defaults. Mediation's load never calls its listener.
 */
package com.vk.superapp.bridges

import android.content.Context
import com.vk.external.miniapp.net.ad.AdSlotSkipInfo
import com.vk.superapp.api.dto.app.AdvertisementConfig
import com.vk.external.miniapp.net.ad.AdvertisementType
import com.vk.external.miniapp.net.app.WebAdConfig
import io.reactivex.rxjava3.core.Single

/**
 * Both members are created once per bridge and never replaced, so every caller reading them gets
 * the same objects.
 */
internal class SuperappAdBridgeStub : SuperappAdBridge {
    override val waterfall: AdvertisementWaterfall = EmptyWaterfall()
    override val mediation: AdvertisementMediation = NoOpMediation()

    /** Empty implementation of AdvertisementMediation that does nothing. */
    private class NoOpMediation : AdvertisementMediation {
        // The body is empty, so resultListener is never invoked and a caller waiting on it gets no
        // callback at all.
        override fun load(context: Context, resultListener: (String?) -> Unit) {
            /* no-op */
        }

        // Starts null and changes only when a caller assigns it. No code here reads it back.
        override var facebookBidderToken: String? = null
    }

    /** Empty implementation that returns safe defaults. */
    private class EmptyWaterfall : AdvertisementWaterfall, AdvertisementWaterfall.BannerAd {
        /**
         * Returns this same instance, so no separate banner object exists and every banner call
         * runs on the members below.
         */
        override fun getBannerAd(): AdvertisementWaterfall.BannerAd = this

        override fun loadConfig() { /* no-op */ }

        override fun onNoAd(adSlot: AdSlotResult.Id, webAdConfig: WebAdConfig?, fromPreload: Boolean) { /* no-op */ }

        /**
         * Wraps NoSlots in Single.just, so a subscriber gets that value at once with no error,
         * whatever type, config or flags are passed.
         */
        override fun getSlot(
            adType: AdvertisementType,
            webAdConfig: WebAdConfig?,
            useTypeSwitch: Boolean,
            fromPreload: Boolean
        ): Single<AdSlotResult> = Single.just(AdSlotResult.NoSlots)

        /**
         * Returns false for every config and type, so no fullscreen ban is ever reported.
         */
        override fun isFullscreenAdBanned(webAdConfig: WebAdConfig?, adType: AdvertisementType): Boolean = false
        /**
         * Always 0 for every type and app, since the matching save stores nothing.
         */
        override fun getFullscreenAdLimitExpirationTime(fullscreenAdType: AdvertisementType, appId: Long): Long = 0L
        override fun saveFullscreenAdLimitExpirationTime(fullscreenAdType: AdvertisementType, appId: Long, adConfigId: Int) { /* no-op */ }
        override fun clearAppSlots() { /* no-op */ }
        /**
         * Nothing is computed or stored, so getAndClearSessionSkippedSlots still returns null
         * afterwards.
         */
        override fun calculateSkippedSlots(adType: AdvertisementType, webAdConfig: WebAdConfig?, useTypeSwitch: Boolean, priorToSlotId: Int) { /* no-op */ }

        // BannerAd section
        override fun isBannerAdBanned(webAdConfig: WebAdConfig?): Boolean = false
        override fun saveBannerAdShowTime(appId: Long) { /* no-op */ }
        /**
         * Returns 0 for any appId, null included, because saveBannerAdShowTime keeps nothing to
         * read back.
         */
        override fun getBannerAdLastShowTime(appId: Long?): Long = 0L
        override fun getBannerAdShowLimitExpirationTime(appId: Long?): Long = 0L
        override fun saveBannerAdShowLimitExpirationTime(appId: Long, limitMs: Int) { /* no-op */ }
        /**
         * Returns an empty list, not null, so a caller can iterate the result without a null
         * check.
         */
        override fun getBannerAdSlots(webAdConfig: WebAdConfig?): List<StickyBannerSlotsResult> = emptyList()
        override fun getBannerAdConfig(webAdConfig: WebAdConfig?): AdvertisementConfig.SlotConfig? = null

        /**
         * This overload takes config ids instead of a WebAdConfig and gives the same immediate
         * NoSlots.
         */
        override fun getSlot(
            adType: AdvertisementType,
            configIds: List<Int>?,
            useTypeSwitch: Boolean,
            fromPreload: Boolean
        ): Single<AdSlotResult> = Single.just(AdSlotResult.NoSlots)
        override fun filterSkippedSlots() { /* no-op */ }
        override fun clearSkippedSlots() { /* no-op */ }
        /**
         * Returns null rather than an empty map, so callers must handle the null case.
         */
        override fun getAndClearSessionSkippedSlots(): Map<Int, AdSlotSkipInfo>? = null
        override fun getBannerAdSlots(configIds: List<Int>): List<StickyBannerSlotsResult> = emptyList()
        override fun getBannerAdConfig(configId: Int?): AdvertisementConfig.SlotConfig? = null
        override fun calculateSkippedSlots(adType: AdvertisementType, configIds: List<Int>, useTypeSwitch: Boolean, priorToSlotId: Int) { /* no-op */ }
    }
}
