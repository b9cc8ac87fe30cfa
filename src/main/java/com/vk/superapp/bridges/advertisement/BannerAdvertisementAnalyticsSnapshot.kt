/*
 * Read-only view of banner ad analytics (ad source, actual slot ID, per-slot skip reasons); every
 * property is nullable.
 */
package com.vk.superapp.bridges.advertisement

import com.vk.external.miniapp.net.ad.AdSlotSkipReason

interface BannerAdvertisementAnalyticsSnapshot {

    val snapshotBannerAdSource: Int?

    val snapshotActualBannerAdSlotId: Int?

    /**
     * Skip reasons keyed by slot ID.
     */
    val snapshotBannerSkippedSlot: Map<Int, AdSlotSkipReason>?
}
