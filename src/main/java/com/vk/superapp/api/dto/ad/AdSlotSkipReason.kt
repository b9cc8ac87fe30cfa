package com.vk.superapp.api.dto.ad

/**
 * Why an ad slot was left without an ad.
 */
enum class AdSlotSkipReason {
    /**
     * The time allotted for an ad request has run out
     */
    TIMEOUT,

    /**
     * There is no ad to be shown
     */
    NETWORK_NO_AD,

    /**
     * The ad request failed with a network error
     */
    NETWORK_ERROR
}
