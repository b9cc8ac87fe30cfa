/*
 * Loads and shows ads through the com.my.target InterstitialAd class for rewarded and interstitial
 * placements, and reports results through the callback. Slot ids are resolved lazily, from the
 * constructor lists, from the adSlotsFeature JSON or from constants. Each ad type has one
 * PreloadInfo entry in preloadedAds. Both preload and show call loadAd, which builds an
 * InterstitialAd, starts loading it and records the entry. The ad's listener then either shows the
 * ad, stores it for later use, or falls back to an interstitial. show uses a ready ad and
 * immediately starts preloading the next one, while release destroys every ad.
 */
package com.vk.superapp.advertisement

import android.content.Context
import com.my.target.ads.InterstitialAd
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.external.miniapp.net.ad.AdUserData
import com.vk.superapp.bridges.superappBrowserFeatures
import java.util.concurrent.TimeUnit
import org.json.JSONObject

@Suppress("DEPRECATION")
internal class AdvertisementControllerImplOld(
    val callback: AdvertisementController.OnAdvertisementResultCallback,
    val rewardedSlotIds: List<Int>,
    val interstitialSlotIds: List<Int>
) : AdvertisementController {

    /**
     * @suppress
     * Rewarded and interstitial slot ids used for loading ads.
     * */
    private class Slots(
        private var rewardedSlotId: Int,
        private var interstitialSlotId: Int
    ) {

        fun setInterstitialSlotId(interstitialSlotId: Int) {
            this.interstitialSlotId = interstitialSlotId
        }

        fun getInterstitialSlotId() = interstitialSlotId

        fun setRewardedSlotId(rewardedSlotId: Int) {
            this.rewardedSlotId = rewardedSlotId
        }

        fun getRewardedSlotId() = rewardedSlotId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Slots) return false

            if (rewardedSlotId != other.rewardedSlotId) return false
            if (interstitialSlotId != other.interstitialSlotId) return false

            return true
        }

        /**
         * Combines both ids with a multiplier of 31, so rewarded 1 and interstitial 2 give 31 * 1
         * + 2 = 33.
         */
        override fun hashCode(): Int {
            var result = rewardedSlotId
            result = 31 * result + interstitialSlotId
            return result
        }

        override fun toString(): String {
            return "Slots(rewardedSlotId=$rewardedSlotId, interstitialSlotId=$interstitialSlotId)"
        }

        companion object {

            /**
             * Missing or non-numeric keys fall back to the constants, so {"rewarded_slot_id":5}
             * yields Slots(5, INTERSTITIAL_SLOT_ID).
             */
            fun parse(json: JSONObject): Slots =
                Slots(json.optInt("rewarded_slot_id", REWARDED_SLOT_ID), json.optInt("interstitial_slot_id", INTERSTITIAL_SLOT_ID))

            val DEFAULT = Slots(REWARDED_SLOT_ID, INTERSTITIAL_SLOT_ID)
        }
    }

    /**
     * @suppress
     * This class contains data about preloaded ads.
     * @property ad preload request
     * @property isLoading flag corresponding to whether we are currently loading the ad. Must be set to true while loading, to false otherwise
     * @property shouldShowOnLoad flag corresponding to whether we need to show or just preload ad
     * @property loadedAd loaded InterstitialAd instance. Must be checked for subsequent use, to be within ttl
     * @property loadingTime when ad was loaded. loadedAd after loading can be kept and used during ttl
     * */
    private data class PreloadInfo(
        val ad: InterstitialAd,
        var isLoading: Boolean,
        var shouldShowOnLoad: Boolean,
        var loadedAd: InterstitialAd?,
        var loadingTime: Long
    ) {
        /**
         * Loading has finished but no ad was stored. The reward branch of onNoAd leaves an entry
         * in this state.
         */
        fun isFailed(): Boolean {
            return !isLoading && loadedAd == null
        }

        fun isLoadingNow(): Boolean {
            return isLoading
        }

        /**
         * Ready means loading has finished, an ad is stored, and it is at most 59 minutes old. An
         * ad loaded at minute 0 stops being ready after minute 59, so the next preload replaces
         * it.
         */
        fun isReady(): Boolean {
            return !isLoading && loadedAd != null && System.currentTimeMillis() - loadingTime <= LOADED_AD_TTL_MILLIS
        }
    }

    /**
     * Cleared when a rewarded ad is displayed and set when its video completes. onDismiss checks
     * it to decide whether to report a denial. It is also set when the rewarded slot returns no
     * ad.
     */
    private var rewardGranted = false
    /**
     * Holds at most one entry per ad type, and each loadAd call overwrites it. A null value means
     * the ad was shown or dropped.
     */
    private val preloadedAds = linkedMapOf<AdvertisementType, PreloadInfo?>()

    private var userData: AdUserData = AdUserData()
    /**
     * If both lists are non-empty, their first items are used. Otherwise the feature JSON is used
     * when it is available and parses, else DEFAULT, and any non-empty list then overrides its own
     * slot. Example: rewarded [10], interstitial [] and no feature give Slots(10, 634_793).
     */
    private val slots: Slots by lazy {
        if (rewardedSlotIds.isNotEmpty() && interstitialSlotIds.isNotEmpty()) {
            Slots(rewardedSlotIds.first(), interstitialSlotIds.first())
        } else {
            (superappBrowserFeatures?.adSlotsFeature?.takeIf { it.isFeatureAvailable() }?.value?.let { ads ->
                runCatching { Slots.parse(JSONObject(ads)) }.getOrNull() ?: Slots.DEFAULT
            } ?: Slots.DEFAULT).apply {
                rewardedSlotIds.takeIf { it.isNotEmpty() }?.let {
                    setRewardedSlotId(it.first())
                }
                interstitialSlotIds.takeIf { it.isNotEmpty() }?.let {
                    setInterstitialSlotId(it.first())
                }
            }
        }
    }

    /**
     * Context, appId and useWaterfall are ignored. The result is true only when the stored entry
     * is ready.
     */
    override fun hasPreloadAd(context: Context, appId: Long, adType: AdvertisementType, useWaterfall: Boolean): Boolean {
        return preloadedAds[adType]?.isReady() ?: false
    }

    /**
     * An entry that is still loading is not ready, so calling during a load starts a second load
     * and replaces the entry.
     */
    override fun preload(context: Context, appId: Long, adType: AdvertisementType, useWaterfall: Boolean, fromCheck: Boolean) {
        if (preloadedAds[adType]?.isReady() != true) {
            loadAd(context, appId, adType, adType.asSlotId(), false, useWaterfall)
        }
    }

    override fun show(context: Context, appId: Long, adType: AdvertisementType, useWaterfall: Boolean) {
        val slotId = adType.asSlotId()
        val preloadInfo = preloadedAds[adType]
        // A ready ad is shown at once. A load in progress is flagged so that onLoad shows it.
        // Every other case (no entry, failed or expired) falls through to a fresh load that shows
        // on arrival.
        if (preloadInfo != null && (preloadInfo.isLoadingNow() || preloadInfo.isReady())) {
            when {
                preloadInfo.isReady() -> {
                    // isReady has just confirmed that loadedAd is non-null. The slot is cleared
                    // before preloading the next ad.
                    preloadInfo.loadedAd!!.show()
                    preloadedAds[adType] = null
                    preload(context, appId, adType, useWaterfall, false)
                }
                preloadInfo.isFailed() -> {
                    preloadedAds[adType] = null
                    callback.onAdvertisementFailed(adType)
                }
                preloadInfo.isLoadingNow() -> {
                    preloadInfo.shouldShowOnLoad = true
                }
            }
        } else {
            loadAd(context, appId, adType, slotId, true, useWaterfall)
        }
    }

    /**
     * Destroys both the request and the loaded ad of each entry, then empties the map, so a later
     * show starts from scratch.
     */
    override fun release() {
        preloadedAds.forEach {
            it.value?.ad?.destroy()
            it.value?.loadedAd?.destroy()
        }
        preloadedAds.clear()
    }

    override fun setData(advertisementData: AdUserData) {
        userData = advertisementData
    }

    /**
     * Always throws, because this implementation keeps no analytics.
     */
    override fun getAnalytics(): Nothing {
        throw IllegalStateException("Can't be used in this implementation of AdvertisementController")
    }

    /**
     * Ad types other than REWARD and INTERSTITIAL use MY_TARGET_SLOT_ID.
     */
    private fun AdvertisementType.asSlotId() = when (this) {
        AdvertisementType.REWARD -> slots.getRewardedSlotId()
        AdvertisementType.INTERSTITIAL -> slots.getInterstitialSlotId()
        else -> MY_TARGET_SLOT_ID
    }

    /**
     * Builds and starts one load for the given slot. shouldShowOnLoad decides whether the ad is
     * shown when it arrives or kept for later. shouldUseWaterfall allows a rewarded no-fill to
     * fall back to an interstitial.
     */
    private fun loadAd(
        context: Context,
        appId: Long,
        adType: AdvertisementType,
        slotId: Int,
        shouldShowOnLoad: Boolean,
        shouldUseWaterfall: Boolean
    ) {
        val newAd = InterstitialAd(slotId, context).apply {
            with(customParams) {
                // 2 for female, 1 for male
                gender = if (userData.isFemale) 2 else 1
                // Age is sent only when it is positive. A value of 0 leaves the parameter unset.
                if (userData.age > 0) {
                    age = userData.age
                }
            }
            this.listener = object : InterstitialAd.InterstitialAdListener {
                override fun onLoad(ad: InterstitialAd) {
                    // Reads whatever entry is current for the type. If the entry was cleared, the
                    // loaded ad is neither shown nor kept.
                    preloadedAds[adType]?.let { info ->
                        if (info.shouldShowOnLoad) {
                            ad.show()
                            preloadedAds[adType] = null
                            preload(context, appId, adType, shouldUseWaterfall, false)
                        } else {
                            // save loaded ad for subsequent usage
                            info.loadedAd = ad
                            info.isLoading = false
                            // Starts the TTL window that isReady checks.
                            info.loadingTime = System.currentTimeMillis()
                        }
                    }
                }

                override fun onNoAd(p0: String, p1: InterstitialAd) {
                    // A no-fill on the rewarded slot counts as granted and marks the entry as
                    // finished. With waterfall, it loads an interstitial with the same show flag,
                    // stored under the INTERSTITIAL key. Without waterfall, it reports failure.
                    if (slotId == slots.getRewardedSlotId() && adType == AdvertisementType.REWARD) {
                        rewardGranted = true
                        preloadedAds[adType]?.let { info ->
                            info.isLoading = false
                            info.loadingTime = System.currentTimeMillis()
                        }

                        if (shouldUseWaterfall) {
                            loadAd(
                                context,
                                appId,
                                AdvertisementType.INTERSTITIAL,
                                slots.getInterstitialSlotId(),
                                shouldShowOnLoad,
                                shouldUseWaterfall
                            )
                        } else {
                            callback.onAdvertisementFailed(adType)
                        }
                        return
                    }

                    // For any other no-fill, a pending show is reported as failed and the entry is
                    // dropped. A plain preload just stops loading, which makes the entry failed so
                    // that the next call retries.
                    preloadedAds[adType]?.let { info ->
                        if (info.shouldShowOnLoad) {
                            callback.onAdvertisementFailed(adType)
                            preloadedAds[adType] = null
                        } else {
                            info.isLoading = false
                        }
                    }
                }

                override fun onClick(p0: InterstitialAd) {
                }

                override fun onDismiss(p0: InterstitialAd) {
                    // Denial is reported only when the video did not complete before the ad
                    // closed.
                    if (adType == AdvertisementType.REWARD) {
                        if (!rewardGranted) {
                            callback.onAdvertisementDenied(adType)
                        }
                    }
                }

                // A rewarded ad reports its show only after the video completes, while other types
                // report it as soon as they are displayed.
                override fun onDisplay(p0: InterstitialAd) {
                    if (adType == AdvertisementType.REWARD) {
                        rewardGranted = false
                    } else {
                        callback.onAdvertisementShow(adType)
                    }
                }

                override fun onVideoCompleted(p0: InterstitialAd) {
                    if (adType == AdvertisementType.REWARD) {
                        callback.onAdvertisementShow(adType)
                        rewardGranted = true
                    }
                }
            }

            // Tags the request with the lowercased type name, for example REWARD becomes "reward",
            // and with the app id as content_id.
            customParams.setCustomParam("ad_format", adType.name.toLowerCase())
            customParams.setCustomParam("content_id", appId.toString())
        }
        newAd.load()
        // The entry is recorded after load() is called, with loadingTime 0 until onLoad sets it.
        preloadedAds[adType] = PreloadInfo(
            ad = newAd,
            isLoading = true,
            shouldShowOnLoad = shouldShowOnLoad,
            loadedAd = null,
            loadingTime = 0
        )
    }

    /**
     * Only non-empty lists take effect, and only their first id is used. Touching slots forces its
     * lazy initialisation first.
     */
    override fun updateAdSlots(rewardedSlotIds: List<Int>, interstitialSlotIds: List<Int>) {
        rewardedSlotIds.takeIf { it.isNotEmpty() }?.let {
            slots.setRewardedSlotId(it.first())
        }
        interstitialSlotIds.takeIf { it.isNotEmpty() }?.let {
            slots.setInterstitialSlotId(it.first())
        }
    }

    companion object {
        const val REWARDED_SLOT_ID = 801_517
        const val MY_TARGET_SLOT_ID = 634_793
        const val INTERSTITIAL_SLOT_ID = 634_793
        /**
         * 59 minutes, that is 3,540,000 ms.
         */
        private val LOADED_AD_TTL_MILLIS = TimeUnit.MINUTES.toMillis(59)
    }
}
