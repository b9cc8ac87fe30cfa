/*
 * KeyConfig for the main home feed. Its string keys are fixed constants. The app bar mode and
 * adapter type depend on A/B test flags, which are read on each call through a Provider of the
 * config, so a changed cached config is picked up without recreating this object.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.config.api.model.ABTests
import com.selmetec.youla.features.feed.presentation.adapter.main_adapter.MainAdapterType
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import javax.inject.Provider

private const val HOME: String = "HOME"

private const val HOME_FILTER_KEY: String = "HOME_FILTER_KEY"

/**
 * Shared by offsetKey and promotedKey.
 */
private const val KEY_FILTER_MAIN: String = "main"

private const val MAIN_PIXEL_SESSION_KEY: String = "m_pixel_session_key"

class MainKeyConfig(
    private val abConfig: Provider<AbConfigProvider>
) : AbsKeyConfig() {

    /**
     * Goes through Provider.get() and the cached test config on every access.
     */
    private val abTests: ABTests
        get() = abConfig.get().provideAbTestConfigCached().tests
    override val configId: String
        get() = CONFIG_ID_HOME

    override val searchIdKey: String
        get() = HOME

    override val supportedFilterKey: String
        get() = HOME_FILTER_KEY

    /**
     * Creates a new MainNavigationProxy on each access.
     */
    protected override val navigationProxy: FilterNavigationProxy
        get() = MainNavigationProxy()

    override val productClickSource: Source
        get() = Source(
            Source.Screen.MAIN,
            Source.Control.PRODUCT_CARD
        )

    override val offsetKey: String
        get() = KEY_FILTER_MAIN

    override val promotedKey: String
        get() = KEY_FILTER_MAIN

    override val pixelSessionKey: String
        get() = MAIN_PIXEL_SESSION_KEY

    /**
     * One lock instance lives as long as this config.
     */
    override val loadingLock: LoadingLock = MainLoadingLock()

    /**
     * Checked in order. For example, hint animation on with island off and topbar on gives
     * HeaderWithSearch; hint animation alone gives Header.
     */
    override fun initTitleAppBarMode(): TitleSearchAppBarType {
        return when {
            abTests.searchInputHintAnimationEnabled && abTests.mainIslandEnabled ->
                TitleSearchAppBarType.HeaderWithAnimatedSearch

            abTests.mainIslandEnabled ->
                TitleSearchAppBarType.HeaderWithSearch

            abTests.mainSearchTopbarEnabled ->
                TitleSearchAppBarType.HeaderWithSearch

            else ->
                TitleSearchAppBarType.Header
        }
    }

    override fun mainAdapterType(): MainAdapterType {
        return if (abTests.mainIslandEnabled) MainAdapterType.Island
        else MainAdapterType.Default
    }

    override fun isScreenVisibleOnInit() = true
}
