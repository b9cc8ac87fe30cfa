/*
 * Holds the JSON-mapped A/B config: a splits string, the tests and the feature toggles, plus
 * constants for chat transport and auth skip types. Null fields are replaced on read, by an empty
 * string for splits and by freshly built ABTests and FeatureToggles objects. The boolean getters
 * read fields of the tests object and compare them with these constants.
 */
package com.selmetec.youla.config.api.model

import com.google.gson.annotations.SerializedName

private const val SPLITS_DEFAULT = ""

const val TRANSPORT_PUSH = "push"
const val TRANSPORT_CENTRIFUGE_V1 = "centrifuge_v1"

const val SKIP_AUTH_TYPE = 0
const val MANDATORY_AUTH_TYPE = 1
const val OPTIONAL_AUTH_TYPE = 2

data class AbTestConfig(
    @SerializedName("splits")
    private val splitsRaw: String?,
    @SerializedName("tests")
    private var testsRaw: ABTests?,
    @SerializedName("features")
    private var featureTogglesRaw: FeatureToggles? = null
) {

    val splits: String get() = splitsRaw ?: SPLITS_DEFAULT

    val featureToggles: FeatureToggles
        get() {
            // The default built here is stored, so later reads return the same instance.
            if (featureTogglesRaw == null) {
                featureTogglesRaw = FeatureToggles()
            }
            return featureTogglesRaw!!
        }

    val tests: ABTests
        get() {
            if (testsRaw == null) testsRaw = ABTests()
            return testsRaw!!
        }

    val splitMap: Map<String, String>
        get() {
            // Parses "a=1|b=2" into {a=1, b=2}; entries without an '=' are skipped, and text after a second
            // '=' is dropped.
            val split: List<String> = splits.split("|")
            // Example: empty splits yields [""], which has no '=', so the map is empty; for
            // "a=1|a=2" the later pair wins, giving {a=2}.
            return split.filter { it.contains("=") }.associate {
                val s = it.split("=")
                s[0] to s[1]
            }
        }

    fun shouldConnectToCentrifuge(): Boolean {
        return tests.chatTransportType == TRANSPORT_CENTRIFUGE_V1
    }

    val isPresetFilterEnabled: Boolean
        get() = tests.isPresetFilterEnabled

    /**
     * Any cost above zero turns this on; zero or a negative cost does not.
     */
    val isExpressDealEnabled: Boolean
        get() = tests.productFirePromoCost > 0

    val isMandatoryAuth: Boolean
        get() = tests.authSkipType == MANDATORY_AUTH_TYPE

    val isOptionalAuth: Boolean
        get() = tests.authSkipType == OPTIONAL_AUTH_TYPE

    val isVacanciesRespondOnCall: Boolean
        get() = tests.vacanciesRespondOnCall

    override fun toString(): String {
        // Prints the raw fields, so a missing value shows as null, not as its default.
        return "AbTestConfig(splits=$splitsRaw, tests=$testsRaw, featureToggles=$featureTogglesRaw)"
    }
}
