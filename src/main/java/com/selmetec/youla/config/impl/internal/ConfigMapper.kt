/*
 * Turns the initial query's app config into an AbTestConfig: splits pass through unchanged, while
 * A/B tests and feature toggles arrive as JSON text and are parsed with Gson, each falling back to
 * a no-argument default when parsing fails.
 */
package com.selmetec.youla.config.impl.internal

import com.selmetec.youla.InitialQuery
import com.selmetec.youla.config.api.model.ABTests
import com.selmetec.youla.config.api.model.AbTestConfig
import com.selmetec.youla.config.api.model.FeatureToggles
import com.selmetec.youla.config.api.model.FeatureTogglesMap
import com.google.gson.Gson
import javax.inject.Inject
import timber.log.Timber

class ConfigMapper @Inject constructor(private val gson: Gson) {

    private fun parseAbTests(data: String?): ABTests = try {
        // Gson returns null for null input, so the assertion turns a missing value into the caught
        // failure and the default.
        gson.fromJson(data, ABTests::class.java)!!
    } catch (t: Throwable) {
        Timber.e(ABTestParseException((data ?: "null").trim()))
        ABTests()
    }

    private fun InitialQuery.Features.toFeatureToggles(): FeatureToggles {
        val featureToggles = try {
            gson.fromJson(toggles, FeatureTogglesMap::class.java)!!
        } catch (t: Throwable) {
            // The trimmed raw text, or the word null, goes into the logged exception along with
            // the cause.
            Timber.e(FeatureToggleMapParseException((toggles ?: "null").trim(), t))
            FeatureTogglesMap()
        }

        return FeatureToggles(
            isAuthVerify = authVerify,
            vkPixelCode = vkPixelCode,
            togglesMap = featureToggles
        )
    }

    fun toConfig(configApp: InitialQuery.ConfigApp): AbTestConfig =
        configApp.let {
            AbTestConfig(
                splitsRaw = it.splits,
                testsRaw = parseAbTests(it.abTests),
                featureTogglesRaw = it.features.toFeatureToggles()
            )
        }
}
