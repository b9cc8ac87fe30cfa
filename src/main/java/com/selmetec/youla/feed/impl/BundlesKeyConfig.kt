/*
 * Configures the bundles feed. It gives fixed string keys for the search id, sort order, page,
 * offset, promotion and filter, and fixed analytics parameters. It uses the base searchLoadingLock
 * as its loading lock and DefaultNavigationProxy for filter navigation.
 */
package com.selmetec.youla.feed.impl

import android.app.Application

import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.feed.LoadingLock
import com.selmetec.youla.feed.contract.FilterNavigationProxy
import com.selmetec.youla.feed.model.FeedAnalyticsParams

class BundlesKeyConfig(app: Application) : AbsKeyConfig(app) {

    override fun getNavigationProxy(): FilterNavigationProxy = DefaultNavigationProxy()

    override fun isScreenVisibleOnInit(): Boolean = false

    override val searchIdKey: String get() = "BUNDLES"

    /**
     * A new FeedAnalyticsParams is built on each read, with the main list id and the bundle
     * favourite page.
     */
    override val analyticsParams: FeedAnalyticsParams get() {
        return FeedAnalyticsParams(
                listId = "MAIN_LIST_ID",
                favoritePage = AnalyticsManager.Favourite.PAGE.BUNDLE
        )
    }

    override fun initTitleAppBarMode(): Int = 2

    /**
     * Returns the base class's lazily created lock, so every reader of this config shares one
     * instance.
     */
    override val loadingLock: LoadingLock get() = searchLoadingLock

    override val configId: String get() = "CONFIG_ID_BUNDLES_FEED"

    override val orderKey: String get() = "sort_bfo"

    override val pageKey: String get() = "sort_bfp"

    override val pageFieldKey: String get() = "local_bfp"

    override val pixelSessionKey: String get() = "bf_pixel_session_key"

    /**
     * offsetKey and promotedKey have the same value, "bundles".
     */
    override val offsetKey: String get() = "bundles"

    override val promotedKey: String get() = "bundles"

    override val supportedFilterKey: String get() = "HOME_BUNDLES_FILTER_KEY"

    override val promotionTypeKey: String get() = "promotion_type_bundle"

    override val promotionSizeKey: Int get() = 40_000

    override val referrerKey: Int get() = 2
}
