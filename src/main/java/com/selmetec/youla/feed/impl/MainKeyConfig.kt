/*
 * Supplies the home-feed values for the shared key config base: fixed storage, sort, pixel,
 * promotion and analytics keys, one loading lock per instance, title app bar mode 5, and a
 * navigation proxy that applies filters in place.
 */
package com.selmetec.youla.feed.impl

import android.app.Application
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.feed.LoadingLock
import com.selmetec.youla.feed.MainLoadingLock
import com.selmetec.youla.feed.contract.FilterNavigationProxy
import com.selmetec.youla.feed.model.FeedAnalyticsParams

class MainKeyConfig(
    application: Application
) : AbsKeyConfig(application) {

    /**
     * Created once per config, so every read of loadingLock returns this same object.
     */
    private val lock = MainLoadingLock()
    private val mode: Int = 5

    override val searchIdKey: String
        get() = "HOME"
    override val supportedFilterKey: String
        get() = "HOME_FILTER_KEY"
    override val configId: String
        get() = "CONFIG_ID_HOME"
    override val pageFieldKey: String
        get() = "local_main_page"
    override val pageKey: String
        get() = "sort_main_page"
    override val orderKey: String
        get() = "sort_main_order"
    override val pixelSessionKey: String
        get() = "m_pixel_session_key"
    /**
     * promotedKey and offsetKey both return "main".
     */
    override val promotedKey: String
        get() = "main"
    override val offsetKey: String
        get() = "main"

    override val referrerKey: Int
        get() = 1

    override val promotionTypeKey: String
        get() = "promotion_type"

    override val promotionSizeKey: Int
        get() = 10000

    override val loadingLock: LoadingLock
        get() = lock

    override fun initTitleAppBarMode(): Int {
        return mode
    }

    /**
     * Each call builds a new MainNavigationProxy.
     */
    override fun getNavigationProxy(): FilterNavigationProxy = MainNavigationProxy()

    /**
     * A new params object is built on every read, with the main list id and the main favourite
     * page.
     */
    override val analyticsParams: FeedAnalyticsParams
        get() = FeedAnalyticsParams(listId = "MAIN_LIST_ID", favoritePage = AnalyticsManager.Favourite.PAGE.MAIN)

    override fun isScreenVisibleOnInit() = true
}
