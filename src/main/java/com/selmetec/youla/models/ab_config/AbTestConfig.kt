/*
 * Wraps the raw splits string, A/B test values and feature toggles read from JSON, replacing
 * missing parts with defaults and turning test values into boolean checks. The tests and
 * featureToggles getters store a default object in the null raw field on first read, so later
 * reads return that same instance.
 */
package com.selmetec.youla.models.ab_config

import com.google.gson.annotations.SerializedName

const val MANDATORY_AUTH_TYPE = 1
const val OPTIONAL_AUTH_TYPE = 2
const val RECOGNITION_PUBLICATION_CREATE_AND_EDIT = 2
const val RECOGNITION_PUBLICATION_CREATE_AND_POPUP = 1
const val RECOGNITION_PUBLICATION_EDIT = 3
const val SKIP_AUTH_TYPE = 0
private const val SPLITS_DEFAULT = ""
const val TRANSPORT_CENTRIFUGE_V1 = "centrifuge_v1"
const val TRANSPORT_PUSH = "push"

data class AbTestConfig(
    @SerializedName("splits") private val rawSplits: String?,
    @SerializedName("tests") private var rawTests: ABTests?,
    @SerializedName("features") private var rawFeatureToggles: FeatureToggles? = null
) {
    /**
     * Falls back to SPLITS_DEFAULT when the JSON had no splits.
     */
    val splits: String
        get() = rawSplits ?: SPLITS_DEFAULT

    // Splits come as "key=value" pairs separated by '|'
    val splitMap: Map<String, String>
        get() = splits.split("|").filter { it.contains("=") }.associate { pair ->
            val key = pair.split("=")
            // Example: "a=1|b|c=2=3|a=4" drops "b" for lacking '=', maps c to 2 because text after
            // a second '=' is lost, and maps a to 4 because associate keeps the last duplicate.
            key[0] to key[1]
        }

    val tests: ABTests
        get() {
            // Storing the default mutates the data class, so equals and hashCode then see the
            // filled-in object instead of null.
            if (null == rawTests) rawTests = ABTests()
            return rawTests!!
        }

    val featureToggles: FeatureToggles
        get() {
            if (null == rawFeatureToggles) rawFeatureToggles = FeatureToggles()
            return rawFeatureToggles!!
        }

    /**
     * Only MANDATORY_AUTH_TYPE matches here; SKIP_AUTH_TYPE or any unknown value leaves both auth
     * checks false.
     */
    val isMandatoryAuth: Boolean
        get() = tests.authSkipType == MANDATORY_AUTH_TYPE

    val isOptionalAuth: Boolean
        get() = tests.authSkipType == OPTIONAL_AUTH_TYPE

    val isPortfolioEnabled: Boolean
        get() = tests.sellerProfileEnabled

    /**
     * Null and empty URLs both count as disabled.
     */
    val isPromoCreateEnabled: Boolean
        get() = !tests.promoCreateEnabledImageUrl.isNullOrEmpty()

    val isCreateProductPromoEnabledNewAd: Boolean
        get() = tests.promoCreateNewAdEnabled

    val promoCreateEnabledImageUrl: String?
        get() = tests.promoCreateEnabledImageUrl

    fun shouldConnectToCentrifuge(): Boolean = tests.chatTransportType == TRANSPORT_CENTRIFUGE_V1

    fun shouldUseAdMob(): Boolean = tests.useAdMobAds

    val isFastDeliveryEnabled: Boolean
        get() = tests.isFastDeliveryEnabled

    val isPresetFilterEnabled: Boolean
        get() = tests.isPresetFilterEnabled

    /**
     * Zero or negative cost turns express deals off.
     */
    val isExpressDealEnabled: Boolean
        get() = tests.productFirePromoCost > 0

    /**
     * Prints the raw fields, so missing parts show as null rather than as the getters' defaults.
     */
    override fun toString(): String =
        "AbTestConfig(splits=$rawSplits, tests=$rawTests, featureToggles=$rawFeatureToggles)"
}
