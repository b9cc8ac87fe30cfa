/*
 * Contract for ads keyed by app id and AdvertisementType. setData and updateAdSlots supply user
 * data and the rewarded and interstitial slot lists. preload and hasPreloadAd prepare and test an
 * ad, and show displays it. Outcomes are reported through OnAdvertisementResultCallback.
 */
package com.vk.superapp.advertisement

import android.content.Context
import com.vk.superapp.api.dto.ad.AdvertisementType
import com.vk.external.miniapp.net.ad.AdUserData

interface AdvertisementController {

    interface OnAdvertisementResultCallback {
        fun onAdvertisementDenied(adType: AdvertisementType)

        /**
         * Only this outcome and onAdvertisementNoSlots carry fromCheck, the same flag that preload
         * takes.
         */
        fun onAdvertisementLoaded(adType: AdvertisementType, fromCheck: Boolean)

        fun onAdvertisementFailed(adType: AdvertisementType)

        fun onAdvertisementNoSlots(adType: AdvertisementType, fromCheck: Boolean)

        fun onAdvertisementShow(adType: AdvertisementType)
    }

    /**
     * Nullable, so an implementation may expose no analytics at all.
     */
    val analytics: AdvertisementAnalytics?

    fun setData(advertisementData: AdUserData)

    fun updateAdSlots(
        rewardedSlotIds: List<Int>,
        interstitialSlotIds: List<Int>
    )

    fun preload(
        context: Context,
        appId: Long,
        adType: AdvertisementType,
        useWaterfall: Boolean,
        fromCheck: Boolean
    )

    fun hasPreloadAd(
        context: Context,
        appId: Long,
        adType: AdvertisementType,
        useWaterfall: Boolean
    ): Boolean

    fun show(
        context: Context,
        appId: Long,
        adType: AdvertisementType,
        useWaterfall: Boolean
    )

    fun release()
}
