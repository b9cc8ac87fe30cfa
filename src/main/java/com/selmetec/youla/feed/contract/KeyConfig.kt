/*
 * Describes one feed screen: key names for paging, search, promotion, session and loading values,
 * plus sort order, loading lock, analytics and update locking.
 */
package com.selmetec.youla.feed.contract

import com.selmetec.youla.database.SortOrder
import com.selmetec.youla.feed.LoadingLock
import com.selmetec.youla.feed.model.FeedAnalyticsParams

/**
 * Параметры отображения и взаимодействия с фидом.
 */
interface KeyConfig {
    val searchIdKey: String
    val offsetKey: String
    val pageKey: String
    val pageFieldKey: String
    val supportedFilterKey: String
    /**
     * Unless an implementation overrides it, the advert session key is the supported filter key.
     */
    val advertSessionKey: String
        get() = supportedFilterKey

    val promotedKey: String
    val configId: String
    /**
     * Unlike the other keys, referrerKey and promotionSizeKey are Int values.
     */
    val referrerKey: Int
    val promotionTypeKey: String
    val promotionSizeKey: Int
    val orderKey: String
    val pixelSessionKey: String
    val loadingTimeKey: String
    val sortOrder: SortOrder
    val loadingLock: LoadingLock
    val analyticsParams: FeedAnalyticsParams
    val filterNavigationProxy: FilterNavigationProxy
    /** Product JSON keys copied into a feed row. */
    val allowedKeys: HashSet<String>

    fun initTitleAppBarMode(): Int

    fun isScreenVisibleOnInit(): Boolean
    /**
     * Pairs with unlockDataUpdates; listenDataUpdates reports the current listening state as a
     * Boolean.
     */
    fun lockDataUpdates()
    fun unlockDataUpdates()
    fun listenDataUpdates(): Boolean
}
