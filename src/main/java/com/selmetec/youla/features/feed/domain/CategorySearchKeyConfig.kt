package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapterType
import com.selmetec.youla.presentation.model.TitleSearchAppBarType

/**
 * Shares "CATEGORY_SEARCH" with CategoryFeedKeyConfig, so both screens read the same stored search
 * id; offsets, pixels and filters use keys of their own.
 */
class CategorySearchKeyConfig : AbsKeyConfig() {

    override val configId: String get() {
        return "CONFIG_ID_CATEGORY_FEED_SEARCH"
    }

    override val searchIdKey: String get() {
        return "CATEGORY_SEARCH"
    }

    override val pixelSessionKey: String get() {
        return "cs_pixel_session_key"
    }

    override val offsetKey: String get() {
        return "category_search"
    }

    override val promotedKey: String get() {
        return "category_search"
    }

    override val productClickSource: Source get() {
        return Source(Source.Screen.SEARCH, Source.Control.PRODUCT_CARD)
    }

    /**
     * Partner links here open in a WebView, unlike in CategoryFeedKeyConfig.
     */
    override val openPartnerLinkInWebView: Boolean get() {
        return true
    }

    override fun isScreenVisibleOnInit(): Boolean {
        return false
    }

    override val loadingLock: LoadingLock get() {
        return getSearchLoadingLock()
    }

    override val supportedFilterKey: String get() {
        return "CATEGORY_SEARCH_FILTER_KEY"
    }

    override fun initTitleAppBarMode() = TitleSearchAppBarType.FilledSearchInput
    override fun mainAdapterType(): MainAdapterType = MainAdapterType.Default
    /**
     * Search navigation proxy here, where the category feed uses DefaultNavigationProxy.
     */
    override val navigationProxy: FilterNavigationProxy get() = SearchNavigationProxy()
}
