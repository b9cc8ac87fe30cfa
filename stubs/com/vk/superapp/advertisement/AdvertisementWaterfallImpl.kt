// Stand-in for the maker's SuperApp SDK ad waterfall (com.vk.superapp.advertisement.AdvertisementWaterfallImpl): ads get a plain stand-in that offers no slots.
package com.vk.superapp.advertisement

import com.vk.external.miniapp.net.ad.AdSlotSkipInfo
import com.vk.external.miniapp.net.ad.AdvertisementType
import com.vk.external.miniapp.net.app.WebAdConfig
import com.vk.superapp.api.dto.app.AdvertisementConfig
import com.vk.superapp.bridges.AdSlotResult
import com.vk.superapp.bridges.AdvertisementWaterfall
import com.vk.superapp.bridges.StickyBannerSlotsResult
import io.reactivex.rxjava3.core.Single

/**
 * Every slot request answers NoSlots; nothing is banned or limited, and saves keep nothing.
 */
class AdvertisementWaterfallImpl : AdvertisementWaterfall, AdvertisementWaterfall.BannerAd {

    override fun getSlot(adType: AdvertisementType, webAdConfig: WebAdConfig?, useTypeSwitch: Boolean, fromPreload: Boolean): Single<AdSlotResult> =
        Single.just(AdSlotResult.NoSlots)

    override fun getSlot(adType: AdvertisementType, configIds: List<Int>?, useTypeSwitch: Boolean, fromPreload: Boolean): Single<AdSlotResult> =
        Single.just(AdSlotResult.NoSlots)

    override fun calculateSkippedSlots(adType: AdvertisementType, webAdConfig: WebAdConfig?, useTypeSwitch: Boolean, priorToSlotId: Int) = Unit

    override fun calculateSkippedSlots(adType: AdvertisementType, configIds: List<Int>, useTypeSwitch: Boolean, priorToSlotId: Int) = Unit

    override fun filterSkippedSlots() = Unit

    override fun onNoAd(adSlot: AdSlotResult.Id, webAdConfig: WebAdConfig?, fromPreload: Boolean) = Unit

    override fun clearAppSlots() = Unit

    override fun clearSkippedSlots() = Unit

    override fun getAndClearSessionSkippedSlots(): Map<Int, AdSlotSkipInfo>? = null

    override fun loadConfig() = Unit

    override fun isFullscreenAdBanned(webAdConfig: WebAdConfig?, adType: AdvertisementType): Boolean = false

    override fun getFullscreenAdLimitExpirationTime(fullscreenAdType: AdvertisementType, appId: Long): Long = 0L

    override fun saveFullscreenAdLimitExpirationTime(fullscreenAdType: AdvertisementType, appId: Long, adConfigId: Int) = Unit

    override fun getBannerAd(): AdvertisementWaterfall.BannerAd = this

    override fun isBannerAdBanned(webAdConfig: WebAdConfig?): Boolean = false

    override fun getBannerAdSlots(webAdConfig: WebAdConfig?): List<StickyBannerSlotsResult> = emptyList()

    override fun getBannerAdSlots(configIds: List<Int>): List<StickyBannerSlotsResult> = emptyList()

    override fun getBannerAdConfig(webAdConfig: WebAdConfig?): AdvertisementConfig.SlotConfig? = null

    override fun getBannerAdConfig(configId: Int?): AdvertisementConfig.SlotConfig? = null

    override fun getBannerAdShowLimitExpirationTime(appId: Long?): Long = 0L

    override fun saveBannerAdShowTime(appId: Long) = Unit

    override fun saveBannerAdShowLimitExpirationTime(appId: Long, limitMs: Int) = Unit

    override fun getBannerAdLastShowTime(appId: Long?): Long = 0L
}
