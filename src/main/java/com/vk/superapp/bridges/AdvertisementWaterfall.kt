package com.vk.superapp.bridges

import com.vk.external.miniapp.net.ad.AdSlotSkipInfo
import com.vk.superapp.api.dto.app.AdvertisementConfig
import com.vk.external.miniapp.net.ad.AdvertisementType
import com.vk.external.miniapp.net.app.WebAdConfig
import io.reactivex.rxjava3.core.Single

/**
 * Most queries come in two overloads. One reads slots from a WebAdConfig, which may be null. The
 * other takes explicit config ids, which may be null for getSlot but never for
 * calculateSkippedSlots. Only getSlot answers through a Single; the skip, no-ad, clear and save
 * methods return nothing. Fullscreen limit expiration times are kept per ad type and appId as Long
 * values.
 */
interface AdvertisementWaterfall {

    /**
     * Get the ad slot to show
     *
     * @param adType          type of the advertisement
     * @param webAdConfig     last actual config of waterfall
     * @param useTypeSwitch   whether we want to use interstitial/rewarded switch
     * @param fromPreload     is this request made from preload or not
     *
     * @return single data for further ad show
     */
    fun getSlot(
        adType: AdvertisementType,
        webAdConfig: WebAdConfig?,
        useTypeSwitch: Boolean,
        fromPreload: Boolean
    ): Single<AdSlotResult>


    /**
     * Get the ad slot to show for the given config ids
     *
     * @param adType          type of the advertisement
     * @param configIds       list of config ids that should be checked
     * @param useTypeSwitch   whether we want to use interstitial/rewarded switch
     * @param fromPreload     is this request made from preload or not
     *
     * @return single data for further ad show
     */
    fun getSlot(
        adType: AdvertisementType,
        configIds: List<Int>?,
        useTypeSwitch: Boolean,
        fromPreload: Boolean
    ): Single<AdSlotResult>

    /**
     * Calculate which slots from provided should be skipped
     *
     * @param adType          type of the advertisement
     * @param webAdConfig     last actual config of waterfall
     * @param useTypeSwitch   whether we want to use interstitial/rewarded switch
     * @param priorToSlotId   id of the slot the calculation is made prior to
     */
    fun calculateSkippedSlots(
        adType: AdvertisementType,
        webAdConfig: WebAdConfig?,
        useTypeSwitch: Boolean,
        priorToSlotId: Int
    )

    /**
     * Calculate which slots from provided should be skipped
     *
     * @param adType          type of the advertisement
     * @param configIds       list of config ids that should be checked
     * @param useTypeSwitch   whether we want to use interstitial/rewarded switch
     * @param priorToSlotId   id of the slot the calculation is made prior to
     */
    fun calculateSkippedSlots(
        adType: AdvertisementType,
        configIds: List<Int>,
        useTypeSwitch: Boolean,
        priorToSlotId: Int
    )

    /**
     * Filter out slots that should be skipped
     */
    fun filterSkippedSlots()

    /**
     * Mark given ad slot as not filled
     *
     * @param adSlot          ad slot to mark
     * @param webAdConfig     web ad config to work with
     * @param fromPreload     is this request made from preload or not
     */
    fun onNoAd(
        adSlot: AdSlotResult.Id,
        webAdConfig: WebAdConfig?,
        fromPreload: Boolean
    )

    /**
     * Reset app slots
     */
    fun clearAppSlots()

    /**
     * Reset skipped slots
     */
    fun clearSkippedSlots()

    /**
     * Get and clear the slots skipped in the current session
     *
     * @return skipped slots info by slot id, or null
     */
    fun getAndClearSessionSkippedSlots(): Map<Int, AdSlotSkipInfo>?

    /**
     * Load the newest waterfall config
     */
    fun loadConfig()

    /**
     * Tells if the ads of the given [adType] are banned for the given web ad config
     *
     * @param webAdConfig
     * @param adType
     */
    fun isFullscreenAdBanned(webAdConfig: WebAdConfig?, adType: AdvertisementType): Boolean

    /**
     * Returns expiration time of the fullscreen ad limit for the given app
     * @param fullscreenAdType
     * @param appId
     */
    fun getFullscreenAdLimitExpirationTime(fullscreenAdType: AdvertisementType, appId: Long): Long

    /**
     * Calculate and save expiration time of the fullscreen ad limit for the given app
     * @param fullscreenAdType
     * @param appId
     * @param adConfigId
     */
    fun saveFullscreenAdLimitExpirationTime(fullscreenAdType: AdvertisementType, appId: Long, adConfigId: Int)

    /**
     * Banner ad operations, kept apart from the fullscreen methods above. The getters accept a
     * null appId or config id, but every save method needs a real appId. limitMs is an Int count
     * of milliseconds, while the expiration and show times come back as Long.
     */
    interface BannerAd {
        /**
         * Tells if banners are banned for the given web ad config
         * @param webAdConfig
         */
        fun isBannerAdBanned(webAdConfig: WebAdConfig?): Boolean

        /**
         * Get banner slots that should be displayed
         *
         * @param webAdConfig     last actual config of waterfall
         *
         * @return ad slots to display
         */
        fun getBannerAdSlots(webAdConfig: WebAdConfig?): List<StickyBannerSlotsResult>

        /**
         * Get banner slots that should be displayed
         *
         * @param configIds ad config ids
         *
         * @return ad slots to display
         */
        fun getBannerAdSlots(configIds: List<Int>): List<StickyBannerSlotsResult>

        /**
         * Get config for slot
         *
         * @param webAdConfig     last actual config of waterfall
         *
         * @return slot config
         */
        fun getBannerAdConfig(webAdConfig: WebAdConfig?): AdvertisementConfig.SlotConfig?

        /**
         * Get config for slot
         *
         * @param configId ad config id
         */
        fun getBannerAdConfig(configId: Int?): AdvertisementConfig.SlotConfig?

        /**
         * Returns expiration time of the timer for showing a banner after the last show
         * @param appId
         */
        fun getBannerAdShowLimitExpirationTime(appId: Long?): Long

        /**
         * Save when last banner ad was shown
         * @param appId
         */
        fun saveBannerAdShowTime(appId: Long)

        /**
         * Save expiration time of the banner ad show limit
         * @param appId
         * @param limitMs
         */
        fun saveBannerAdShowLimitExpirationTime(appId: Long, limitMs: Int)

        /**
         * Gets last show time of banner ad
         * @param appId
         */
        fun getBannerAdLastShowTime(appId: Long?): Long
    }

    /**
     * Entry point for banner logic; fullscreen slots keep using the outer interface methods.
     */
    fun getBannerAd(): BannerAd
}
