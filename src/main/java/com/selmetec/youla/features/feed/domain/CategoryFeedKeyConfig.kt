package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapterType
import com.selmetec.youla.presentation.model.TitleSearchAppBarType

/**
 * Shares "CATEGORY_SEARCH" with CategorySearchKeyConfig, so both screens read the same stored
 * search id; offsets, pixels and filters use keys of their own.
 */
class CategoryFeedKeyConfig : AbsKeyConfig() {

    override val configId: String get() {
        return "CONFIG_ID_CATEGORY_FEED"
    }

    override val searchIdKey: String get() {
        return "CATEGORY_SEARCH"
    }

    override val pixelSessionKey: String get() {
        return "c_feed_pixel_session_key"
    }

    override val offsetKey: String get() {
        return "category_feed"
    }

    override val promotedKey: String get() {
        return "category_feed"
    }

    override val productClickSource: Source get() {
        return Source(Source.Screen.SEARCH, Source.Control.PRODUCT_CARD)
    }

    /**
     * Partner links here do not open in a WebView, unlike in CategorySearchKeyConfig.
     */
    override val openPartnerLinkInWebView: Boolean get() {
        return false
    }

    override fun isScreenVisibleOnInit(): Boolean {
        return false
    }

    override val loadingLock: LoadingLock get() {
        return getSearchLoadingLock()
    }

    /**
     * A key separate from category search keeps the two screens' filters apart.
     */
    override val supportedFilterKey: String get() {
        return "CATEGORY_FILTER_KEY"
    }

    override fun initTitleAppBarMode() = TitleSearchAppBarType.FilledSearchInput
    override fun mainAdapterType(): MainAdapterType = MainAdapterType.Default
    override val navigationProxy: FilterNavigationProxy get() = DefaultNavigationProxy()
}
