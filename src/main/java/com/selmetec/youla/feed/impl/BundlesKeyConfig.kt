package com.selmetec.youla.feed.impl

import android.app.Application

import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.feed.LoadingLock
import com.selmetec.youla.feed.contract.FilterNavigationProxy
import com.selmetec.youla.feed.model.FeedAnalyticsParams

/**
 * Key config for the bundles feed; the screen is hidden at init and reports under the main list
 * analytics id.
 */
class BundlesKeyConfig(app: Application) : AbsKeyConfig(app) {

    override fun getNavigationProxy(): FilterNavigationProxy = DefaultNavigationProxy()

    override fun isScreenVisibleOnInit(): Boolean = false

    override fun getSearchIdKey(): String = "BUNDLES"

    override fun getAnalyticsParams(): FeedAnalyticsParams {
        return FeedAnalyticsParams(
                analyticsListId = "MAIN_LIST_ID",
                favoritePage = AnalyticsManager.Favourite.PAGE.BUNDLE
        )
    }

    override fun initTitleAppBarMode(): Int = 2

    /**
     * Reuses the base class's lazily created search lock.
     */
    override fun getLoadingLock(): LoadingLock = searchLoadingLock

    /**
     * Also forms the loading time key "loading_time_CONFIG_ID_BUNDLES_FEED".
     */
    override fun getConfigId(): String = "CONFIG_ID_BUNDLES_FEED"

    override fun getOrderKey(): String = "sort_bfo"

    override fun getPageKey(): String = "sort_bfp"

    override fun getPageFieldKey(): String = "local_bfp"

    override fun getPixelSessionKey(): String = "bf_pixel_session_key"

    /**
     * Offset and promoted keys use the same value.
     */
    override fun getOffsetKey(): String = "bundles"

    override fun getPromotedKey(): String = "bundles"

    override fun getSupportedFilterKey(): String = "HOME_BUNDLES_FILTER_KEY"

    override fun getPromotionTypeKey(): String = "promotion_type_bundle"

    override fun getPromotionSizeKey(): Int = 40_000

    override fun getReferrerKey(): Int = 2
}
