/*
 * Turns the ConfigApp part of an InitialQuery result into an AbTestConfig. Splits pass through
 * unchanged, the A/B tests JSON string is parsed with the injected Gson, and features become
 * FeatureToggles.
 */
package com.selmetec.youla.models.ab_config

import com.selmetec.youla.InitialQuery
import com.selmetec.youla.exceptions.ABTestParseException
import com.google.gson.Gson

import javax.inject.Inject

import timber.log.Timber

class ConfigMapper @Inject constructor(private val gson: Gson) {

    fun toConfig(configApp: InitialQuery.ConfigApp): AbTestConfig = AbTestConfig(
        rawSplits = configApp.splits,
        rawTests = parseABTests(configApp.abTests),
        rawFeatureToggles = toFeatureToggles(configApp.features)
    )

    /**
     * Any parse error is logged with the trimmed JSON, or "null", and yields a default ABTests, so
     * a bad payload never stops building the config.
     */
    private fun parseABTests(json: String?): ABTests = try {
        gson.fromJson(json, ABTests::class.java)
    } catch (e: Throwable) {
        val jsonStr = json?.trim() ?: "null"
        Timber.e(ABTestParseException(jsonStr))
        ABTests()
    }

    private fun toFeatureToggles(features: InitialQuery.Features): FeatureToggles = FeatureToggles(
        isAuthVerify = features.authVerify
    )
}
