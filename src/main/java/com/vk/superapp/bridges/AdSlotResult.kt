package com.vk.superapp.bridges

import com.vk.external.miniapp.net.ad.AdvertisementType

/**
 * Outcome of a slot lookup: Id carries one concrete ad config to show, and NoSlots means nothing
 * can be shown.
 */
sealed class AdSlotResult {

    /**
     * Represent ad slot data for vk ads
     *
     * @property id vk ad config id
     * @property tag vk ad banner tag
     * @property adType type of the ad
     * @property adSource source of the ad
     * */
    data class Id(val id: Int, val tag: String?, val adType: AdvertisementType, val adSource: AdSource) : AdSlotResult()

    /**
     * Represent an object under which no ad data can be provided
     * */
    object NoSlots : AdSlotResult()
}
