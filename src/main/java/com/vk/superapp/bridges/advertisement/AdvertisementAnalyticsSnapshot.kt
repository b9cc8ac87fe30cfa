package com.vk.superapp.bridges.advertisement

import com.vk.external.miniapp.net.ad.AdSlotSkipInfo
import com.vk.external.miniapp.net.ad.AdvertisementType

/** Сюрфейс с аналитическими данными, которые можно получить у [AdvertisementAnalytics] */
public interface AdvertisementAnalyticsSnapshot {
    /** Достать идентификатор фактического слота */
    val snapshotActualSlotId: Int?

    /** Достать информацию о слотах, которые были пропущены, в формате Map(Int, [AdSlotSkipInfo]) */
    val snapshotActualSkippedSlots: Map<Int, AdSlotSkipInfo>?
    /** Достать информацию о фактическом формате рекламы */
    val snapshotActualAdFormat: AdvertisementType?

    /** Достать информацию о запрошенном [AdvertisementType] */
    val snapshotRequestedAdType: AdvertisementType?

    val snapshotAdSource: Int?
}
