// Stand-in for the RuStore SDK core (ru.rustore.sdk.core): whether a RuStore feature can be used.
package ru.rustore.sdk.core.feature.model

import ru.rustore.sdk.core.exception.RuStoreException

sealed class FeatureAvailabilityResult {

    object Available : FeatureAvailabilityResult()

    class Unavailable(val cause: RuStoreException) : FeatureAvailabilityResult()
}
