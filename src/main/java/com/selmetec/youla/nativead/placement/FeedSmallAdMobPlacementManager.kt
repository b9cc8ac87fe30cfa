/*
 * Hands out one AdMob ad unit ID per call in round-robin order, using the list read from the A/B
 * test config on first use.
 */
package com.selmetec.youla.nativead.placement

import com.selmetec.youla.network.AbConfigProvider

/**
 * Циклически перебирает рекламные плейсементы для каталога: из конфига АБ-теста,
 * а если там пусто — из списка по умолчанию
 */
class FeedSmallAdMobPlacementManager(
    private val configProvider: AbConfigProvider
) : AdMobPlacementManager {

    private val configuredPlacements by lazy { configProvider.provideAbTestConfig().tests.advAppNativeSmallCardAdMobFeedId.orEmpty() }
    private val defaultPlacements: List<String> by lazy {
        listOf(
            "ADMOB_FEED_AD_UNIT_ID_1",
            "ADMOB_FEED_AD_UNIT_ID_2",
            "ADMOB_FEED_AD_UNIT_ID_3",
            "ADMOB_FEED_AD_UNIT_ID_4",
            "ADMOB_FEED_AD_UNIT_ID_5",
            "ADMOB_FEED_AD_UNIT_ID_6",
            "ADMOB_FEED_AD_UNIT_ID_7",
            "ADMOB_FEED_AD_UNIT_ID_8",
            "ADMOB_FEED_AD_UNIT_ID_9",
            "ADMOB_FEED_AD_UNIT_ID_10"
        )
    }
    /**
     * Both inputs are lazy, so once first read the choice of list stays fixed for this instance.
     */
    private val placements get() = if (configuredPlacements.isEmpty()) defaultPlacements else configuredPlacements

    /**
     * Call counter. Its remainder by the list size picks the entry, so with ten defaults the
     * eleventh call returns the first again.
     */
    private var index = 0

    override fun getPlacement(): String {
        return placements[index++ % placements.size]
    }
}
