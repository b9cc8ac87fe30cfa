/*
 * Configures the search-results variant of the stores feed for AbsKeyConfig. It matches
 * StoresTabKeyConfig in compose mode, search id, analytics, click source, web-view links and
 * loading lock. It differs in its ssf-suffixed keys, its own config id and pixel session key, and
 * a filled search input in the title bar. It also uses SearchNavigationProxy instead of
 * StoresNavigationProxy.
 */
package com.selmetec.youla.feed.impl

import android.app.Application
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.feed.LoadingLock
import com.selmetec.youla.feed.contract.FilterNavigationProxy
import com.selmetec.youla.feed.model.FeedAnalyticsParams
import com.selmetec.youla.models.TitleSearchAppBarType

class StoresTabSearchKeyConfig(app: Application) : AbsKeyConfig(app) {

    /**
     * Starts with the search input filled, where the stores tab config starts with an empty search
     * view.
     */
    override fun initTitleAppBarMode(): TitleSearchAppBarType = TitleSearchAppBarType.FilledSearchInput

    override val openPartnerLinkInWebView: Boolean
        get() = true

    override val pageFieldKey: String
        get() = "local_ssfp"
    override val pageKey: String
        get() = "sort_ssfp"
    override val offsetKey: String
        get() = "stores_feed_search"
    override val promotionSizeKey: String
        get() = "promotion_small_size_field_ssf"
    override val promotionTypeKey: String
        get() = "promotion_type_ssf"
    override val orderKey: String
        get() = "sort_ssfo"
    override val promotedKey: String
        get() = "stores_feed_search"
    override val configId: String
        get() = "CONFIG_ID_STORES_FEED_SEARCH"
    // compose mode of the stores feed
    override val feedComposeMode: Int
        get() = 10102
    override val isScreenVisibleOnInit: Boolean
        get() = false
    /**
     * Unlike the stores tab, filter handling goes to SearchNavigationProxy, created anew on each
     * call.
     */
    override fun getNavigationProxy(): FilterNavigationProxy = SearchNavigationProxy()
    override val searchIdKey: String
        get() = "STORES_SEARCH"
    /**
     * Differs from the stores tab's STORES_FILTER_KEY, although searchIdKey above is shared with
     * it.
     */
    override val supportedFilterKey: String
        get() = "STORES_SEARCH_FILTER_KEY"
    override val analyticsParams: FeedAnalyticsParams
        get() = FeedAnalyticsParams(
                favoritePage = AnalyticsManager.Favourite.PAGE.STORES
        )
    override val pixelSessionKey: String
        get() = "s_tab_search_pixel_session_key"

    override val productClickSource: Source
        get() = Source(Source.Screen.STORES, Source.Control.PRODUCT_CARD)

    /**
     * The same inherited searchLoadingLock that StoresTabKeyConfig returns.
     */
    override val loadingLock: LoadingLock
        get() = searchLoadingLock
}
