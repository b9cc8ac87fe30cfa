package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapterType
import com.selmetec.youla.presentation.model.TitleSearchAppBarType

/**
 * Shares "CATEGORY_SEARCH" with CategoryFeedKeyConfig, so both screens read the same stored search
 * id; offsets, pixels and filters use keys of their own.
 */
class CategorySearchKeyConfig : AbsKeyConfig() {

    override fun getConfigId(): String {
        return "CONFIG_ID_CATEGORY_FEED_SEARCH"
    }

    override fun getSearchIdKey(): String {
        return "CATEGORY_SEARCH"
    }

    override fun getPixelSessionKey(): String {
        return "cs_pixel_session_key"
    }

    override fun getOffsetKey(): String {
        return "category_search"
    }

    override fun getPromotedKey(): String {
        return "category_search"
    }

    override fun getProductClickSource(): Source {
        return Source(Source.Screen.SEARCH, Source.Control.PRODUCT_CARD)
    }

    /**
     * Partner links here open in a WebView, unlike in CategoryFeedKeyConfig.
     */
    override fun getOpenPartnerLinkInWebView(): Boolean {
        return true
    }

    override fun isScreenVisibleOnInit(): Boolean {
        return false
    }

    override fun getLoadingLock(): LoadingLock {
        return getSearchLoadingLock()
    }

    override fun getSupportedFilterKey(): String {
        return "CATEGORY_SEARCH_FILTER_KEY"
    }

    override fun initTitleAppBarMode() = TitleSearchAppBarType.FilledSearchInput
    override fun mainAdapterType(): MainAdapterType = MainAdapterType.Default
    /**
     * Search navigation proxy here, where the category feed uses DefaultNavigationProxy.
     */
    override fun getNavigationProxy(): FilterNavigationProxy = SearchNavigationProxy()
}
