/*
 * Key config for the bundles feed: supplies the fixed ids and keys under which this feed stores
 * filters, offsets, promoted items, search ids and pixel sessions, and tags product clicks with
 * the bundle screen and the product-card control.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapterType
import com.selmetec.youla.presentation.model.TitleSearchAppBarType

class BundlesKeyConfig : AbsKeyConfig() {

    override val configId: String
        get() = "CONFIG_ID_BUNDLES_FEED"

    /**
     * Returns the base class's lazily created SearchLoadingLock, so every read gets the same lock.
     */
    override val loadingLock: LoadingLock
        get() = searchLoadingLock

    override val supportedFilterKey: String
        get() = "HOME_BUNDLES_FILTER_KEY"
    override val offsetKey: String
        get() = "bundles"
    override val promotedKey: String
        get() = "bundles"
    override val searchIdKey: String
        get() = "BUNDLES"
    override val pixelSessionKey: String
        get() = "bf_pixel_session_key"

    override val productClickSource: Source
        get() = Source(Source.Screen.BUNDLE, Source.Control.PRODUCT_CARD)

    /**
     * Builds a new DefaultNavigationProxy on every read, and filterNavigationProxy reads through
     * here, so each caller gets a fresh proxy.
     */
    override val navigationProxy: FilterNavigationProxy
        get() = DefaultNavigationProxy()

    override fun isScreenVisibleOnInit(): Boolean = false

    override fun initTitleAppBarMode(): TitleSearchAppBarType = TitleSearchAppBarType.Unset

    override fun mainAdapterType(): MainAdapterType = MainAdapterType.Default
}
