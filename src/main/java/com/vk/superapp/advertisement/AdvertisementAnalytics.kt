/*
 * Mutable holder for one ad request's values, all nullable; clear() resets every field to null so
 * the instance can be reused.
 */
package com.vk.superapp.advertisement

import com.vk.superapp.api.dto.ad.AdvertisementType

class AdvertisementAnalytics {
    var requestedAdType: AdvertisementType? = null
    var skippedSlotIds: List<Int>? = null
    var actualSlotId: Int? = null
    var actualAdFormat: AdvertisementType? = null

    fun clear() {
        requestedAdType = null
        skippedSlotIds = null
        actualSlotId = null
        actualAdFormat = null
    }

}
