/*
 * Supplies the fixed keys, modes and helpers that AbsKeyConfig asks for on the category feed
 * screen. Each override returns a constant, or builds a new object on each read or call, and holds
 * no state of its own. It differs from CategorySearchKeyConfig in its keys, app bar mode and
 * navigation proxy, but has the same search id key, referrer, lock source and analytics params.
 */
package com.selmetec.youla.feed.impl

import android.app.Application
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.feed.LoadingLock
import com.selmetec.youla.feed.contract.FilterNavigationProxy
import com.selmetec.youla.feed.model.FeedAnalyticsParams

class CategoryFeedKeyConfig(app: Application): AbsKeyConfig(app) {

    override val configId: String
        get() = "CONFIG_ID_CATEGORY_FEED"

    override fun initTitleAppBarMode(): Int {
        return 2
    }

    override fun isScreenVisibleOnInit(): Boolean {
        return false
    }

    override val supportedFilterKey: String
        get() = "CATEGORY_FILTER_KEY"

    override val searchIdKey: String
        get() = "CATEGORY_SEARCH"

    override val offsetKey: String
        get() = "category_feed"

    override val promotedKey: String
        get() = "category_feed"

    override val referrerKey: Int
        get() = 2

    override val orderKey: String
        get() = "sort_cfo"

    override val pageFieldKey: String
        get() = "local_cfp"

    override val pageKey: String
        get() = "sort_cfp"

    override val promotionTypeKey: String
        get() = "promotion_type_cf"

    /**
     * Evaluates to 20000 on each read, where the search config uses 30000.
     */
    override val promotionSizeKey: Int
        get() = 20 * 1000

    override val pixelSessionKey: String
        get() = "c_feed_pixel_session_key"

    override fun getNavigationProxy(): FilterNavigationProxy = DefaultNavigationProxy()

    /**
     * Returns the base class's searchLoadingLock, the same property CategorySearchKeyConfig
     * returns.
     */
    override val loadingLock: LoadingLock
        get() = searchLoadingLock

    override val analyticsParams: FeedAnalyticsParams
        get() = FeedAnalyticsParams("search_menu", "SEARCH_LIST_ID", AnalyticsManager.Favourite.PAGE.SEARCH)
}
