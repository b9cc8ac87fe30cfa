/*
 * Builds VhSettings objects, all derived from one default set of values.
 */
package com.selmetec.youla.di.modules.feed

import com.selmetec.youla.R
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.network.AbConfigProvider

import dagger.Lazy

import javax.inject.Inject

class VhSettingsFactory @Inject constructor(private val abConfigProvider: Lazy<AbConfigProvider>) {
    /**
     * Builds a new object on each call; get() on the Dagger Lazy resolves AbConfigProvider on
     * first use and returns that same instance afterwards.
     */
    private fun getDefaultSettings() = VhSettings(
        abConfigProvider.get(),
        false,
        buttonsVisibility = true,
        backgroundRes = R.drawable.white_rounded_8,
        productIconsSizeRes = R.dimen.empty_margin,
        age = true
    )

    /**
     * id is ignored, so every id gets the defaults.
     */
    fun getConfig(id: String): VhSettings {
        return getDefaultSettings()
    }

    fun getCarouselConfig(id: String): VhSettings {
        // "CONFIG_ID_HOME" and "CONFIG_ID_BUNDLES_FEED" keep age = true; "CONFIG_ID_CATEGORY_FEED"
        // or an unknown id gets age = false, with every other field copied unchanged.
        return when(id) {
            "CONFIG_ID_HOME" -> getDefaultSettings()
            "CONFIG_ID_CATEGORY_FEED" -> getDefaultSettings().copy(
                age = false
            )
            "CONFIG_ID_CATEGORY_FEED_SEARCH" -> getDefaultSettings().copy(
                age = false
            )
            "CONFIG_ID_BUNDLES_FEED" -> getDefaultSettings()
            else -> getDefaultSettings().copy(
                age = false
            )
        }
    }
}
