/*
 * Pairs an ad type with the reason its slot was skipped.
 */
package com.vk.superapp.api.dto.ad

data class AdSlotSkipInfo(
    val adType: AdvertisementType,
    val reason: AdSlotSkipReason
)
