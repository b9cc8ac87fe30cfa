/*
 * Supplies the stores tab feed's settings to AbsKeyConfig: request and storage keys, the config
 * id, compose mode, analytics parameters, click source, loading lock and navigation proxy. Each
 * getter returns a constant or builds a new object on each read. The keys use sf, sfp and sfo
 * suffixes, while StoresTabSearchKeyConfig uses ssf forms, so the two feeds get distinct keys.
 * searchIdKey, feedComposeMode and the loading lock are the same in both.
 */
package com.selmetec.youla.feed.impl

import android.app.Application
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.feed.LoadingLock
import com.selmetec.youla.feed.contract.FilterNavigationProxy
import com.selmetec.youla.feed.model.FeedAnalyticsParams
import com.selmetec.youla.models.TitleSearchAppBarType

class StoresTabKeyConfig(app: Application) : AbsKeyConfig(app) {
    override val openPartnerLinkInWebView: Boolean
        get() = true

    override fun initTitleAppBarMode(): TitleSearchAppBarType = TitleSearchAppBarType.EmptySearchView

    override val pageFieldKey: String
        get() = "local_sfp"
    override val pageKey: String
        get() = "sort_sfp"
    override val offsetKey: String
        get() = "stores_feed"
    override val promotionSizeKey: String
        get() = "promotion_small_size_field_sf"
    override val promotionTypeKey: String
        get() = "promotion_type_sf"
    override val orderKey: String
        get() = "sort_sfo"
    override val promotedKey: String
        get() = "stores_feed"
    override val configId: String
        get() = "CONFIG_ID_STORES_FEED"
    // compose mode of the stores feed
    override val feedComposeMode: Int
        get() = 10102
    override val isScreenVisibleOnInit: Boolean
        get() = false
    /**
     * Each call returns a new StoresNavigationProxy, so filter changes apply in place and navigate
     * callbacks are dropped.
     */
    override fun getNavigationProxy(): FilterNavigationProxy = StoresNavigationProxy()
    override val searchIdKey: String
        get() = "STORES_SEARCH"
    override val supportedFilterKey: String
        get() = "STORES_FILTER_KEY"
    /**
     * Built anew on each read; favorite actions are reported against the stores page.
     */
    override val analyticsParams: FeedAnalyticsParams
        get() = FeedAnalyticsParams(
                favoritePage = AnalyticsManager.Favourite.PAGE.STORES
        )
    override val pixelSessionKey: String
        get() = "s_tab_pixel_session_key"

    override val productClickSource: Source
        get() = Source(Source.Screen.STORES, Source.Control.PRODUCT_CARD)

    /**
     * Returns searchLoadingLock inherited from AbsKeyConfig, the same lock the stores search
     * config returns.
     */
    override val loadingLock: LoadingLock
        get() = searchLoadingLock
}
