/*
 * Builds VhSettings for feed view holders from one shared default set, adding small per-id
 * overrides for regular items and for carousel items.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.R
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.domain.feed.VhSettings
import dagger.Lazy
import javax.inject.Inject

class VhSettingsFactory @Inject constructor(
        private val abConfigProvider: Lazy<AbConfigProvider>
) {

    fun getConfig(id: String): VhSettings {
        // Only the category search feed turns on the similar-items label; every other id,
        // including unknown ones, gets the plain defaults.
        return if (id == "CONFIG_ID_CATEGORY_FEED_SEARCH") {
            createDefaultSettings().copy(showSimilarItemsLabel = true)
        } else {
            createDefaultSettings()
        }
    }

    fun getCarouselConfig(id: String): VhSettings {
        // Home and bundles carousels keep the title; every other id, listed or not, gets showTitle
        // = false.
        return when (id) {
            "CONFIG_ID_HOME" ->
                createDefaultSettings()
            "CONFIG_ID_CATEGORY_FEED" ->
                createDefaultSettings().copy(showTitle = false)
            "CONFIG_ID_CATEGORY_FEED_SEARCH" ->
                createDefaultSettings().copy(showTitle = false)
            "CONFIG_ID_BUNDLES_FEED" ->
                createDefaultSettings()
            else -> createDefaultSettings().copy(showTitle = false)
        }
    }

    private fun createDefaultSettings(): VhSettings {
        // Each call resolves the Dagger Lazy provider, so AbConfigProvider is created on the first
        // settings request rather than when the factory is injected.
        return VhSettings(
                abConfigProvider = abConfigProvider.get(),
                showRecommendation = false,
                showErrorLabel = true,
                defaultImage = R.drawable.ic_splash_image_placeholder,
                errorImage = 2131165426,
                showTitle = true,
                showStatusPanel = true
        )
    }
}
