/*
 * Supplies the constants AbsKeyConfig needs for the category search screen: its own config id and
 * its filter, offset, ordering, paging, promotion and pixel session keys, with app bar mode 8 and
 * the screen not visible on init. Property getters build their values afresh on each read, and
 * getNavigationProxy returns a new SearchNavigationProxy on each call.
 */
package com.selmetec.youla.feed.impl

import android.app.Application
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.feed.LoadingLock
import com.selmetec.youla.feed.contract.FilterNavigationProxy
import com.selmetec.youla.feed.model.FeedAnalyticsParams

class CategorySearchKeyConfig(app: Application): AbsKeyConfig(app) {

    override val configId: String
        get() = "CONFIG_ID_CATEGORY_FEED_SEARCH"

    override fun initTitleAppBarMode(): Int {
        return 8
    }

    override fun isScreenVisibleOnInit(): Boolean {
        return false
    }

    /**
     * This is not the same string as CategoryFeedKeyConfig's CATEGORY_FILTER_KEY, while
     * searchIdKey below is identical in both configs.
     */
    override val supportedFilterKey: String
        get() = "CATEGORY__SEARCH_FILTER_KEY"

    override val searchIdKey: String
        get() = "CATEGORY_SEARCH"

    override val offsetKey: String
        get() = "category_search"

    override val promotedKey: String
        get() = "category_search"

    override val referrerKey: Int
        get() = 2

    override val orderKey: String
        get() = "sort_search_order"

    override val pageFieldKey: String
        get() = "local_search_page"

    override val pageKey: String
        get() = "sort_search_page"

    override val promotionTypeKey: String
        get() = "promotion_type_search"

    /**
     * Evaluates to 30000, where the feed config uses 20000.
     */
    override val promotionSizeKey: Int
        get() = 30 * 1000

    override val pixelSessionKey: String
        get() = "cs_pixel_session_key"

    override fun getNavigationProxy(): FilterNavigationProxy = SearchNavigationProxy()

    override val loadingLock: LoadingLock
        get() = searchLoadingLock

    override val analyticsParams: FeedAnalyticsParams
        get() = FeedAnalyticsParams("search_menu", "SEARCH_LIST_ID", AnalyticsManager.Favourite.PAGE.SEARCH)

}
