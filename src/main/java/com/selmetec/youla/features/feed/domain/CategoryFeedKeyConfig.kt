package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapterType
import com.selmetec.youla.presentation.model.TitleSearchAppBarType

/**
 * Shares "CATEGORY_SEARCH" with CategorySearchKeyConfig, so both screens read the same stored
 * search id; offsets, pixels and filters use keys of their own.
 */
class CategoryFeedKeyConfig : AbsKeyConfig() {

    override fun getConfigId(): String {
        return "CONFIG_ID_CATEGORY_FEED"
    }

    override fun getSearchIdKey(): String {
        return "CATEGORY_SEARCH"
    }

    override fun getPixelSessionKey(): String {
        return "c_feed_pixel_session_key"
    }

    override fun getOffsetKey(): String {
        return "category_feed"
    }

    override fun getPromotedKey(): String {
        return "category_feed"
    }

    override fun getProductClickSource(): Source {
        return Source(Source.Screen.SEARCH, Source.Control.PRODUCT_CARD)
    }

    /**
     * Partner links here do not open in a WebView, unlike in CategorySearchKeyConfig.
     */
    override fun getOpenPartnerLinkInWebView(): Boolean {
        return false
    }

    override fun isScreenVisibleOnInit(): Boolean {
        return false
    }

    override fun getLoadingLock(): LoadingLock {
        return getSearchLoadingLock()
    }

    /**
     * A key separate from category search keeps the two screens' filters apart.
     */
    override fun getSupportedFilterKey(): String {
        return "CATEGORY_FILTER_KEY"
    }

    override fun initTitleAppBarMode() = TitleSearchAppBarType.FilledSearchInput
    override fun mainAdapterType(): MainAdapterType = MainAdapterType.Default
    override fun getNavigationProxy(): FilterNavigationProxy = DefaultNavigationProxy()
}
