/*
 * Per-feed configuration: the keys under which search ids, filters, offsets and pixel sessions are
 * stored, the click source, the loading lock and UI choices. HomeProductClickInteractor.init
 * copies several of these into its fields.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapterType
import com.selmetec.youla.presentation.model.TitleSearchAppBarType

interface KeyConfig {
    val configId: String

    val filterNavigationProxy: FilterNavigationProxy

    fun listenDataUpdates(): Boolean

    fun unlockDataUpdates()

    fun lockDataUpdates()

    fun isScreenVisibleOnInit(): Boolean

    fun initTitleAppBarMode(): TitleSearchAppBarType

    var activeVm: HomeVM?

    val searchIdKey: String

    val supportedFilterKey: String

    /**
     * Defaults to the filter key unless an implementation overrides it.
     */
    val advertSessionKey: String
        get() = supportedFilterKey

    val productClickSource: Source

    val promotedKey: String

    val offsetKey: String

    val pixelSessionKey: String

    val openPartnerLinkInWebView: Boolean

    val loadingLock: LoadingLock

    fun mainAdapterType(): MainAdapterType
}
