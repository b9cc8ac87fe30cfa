/*
 * Maps an advertisement type to its slot id list; preloader ads share the interstitial slots.
 */
@file:JvmName("AdSlotsKt")

package com.vk.superapp.advertisement

import com.vk.superapp.api.dto.ad.AdvertisementType

fun AdSlots.getForAdType(adType: AdvertisementType) = when (adType) {
    AdvertisementType.REWARD -> rewardedSlotIds
    AdvertisementType.INTERSTITIAL,
    AdvertisementType.PRELOADER -> interstitialSlotIds
}
