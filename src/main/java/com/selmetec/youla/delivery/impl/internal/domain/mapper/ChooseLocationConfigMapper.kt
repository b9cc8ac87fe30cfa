/*
 * Builds the configuration for a location-choosing screen from a given location. Both texts are
 * read through ResourceProvider on each call, and the location is passed positionally alongside
 * three false flags and an empty list that never depend on the input.
 */
package com.selmetec.youla.delivery.impl.internal.domain.mapper

import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import javax.inject.Inject
import com.selmetec.youla.core.R as CoreR

class ChooseLocationConfigMapper @Inject constructor(private val resourceProvider: ResourceProvider) {
    fun map(location: ExtendedLocation): ChooseLocationConfig {
        return ChooseLocationConfig(
            resourceProvider.getString(R.string.address),
            resourceProvider.getString(CoreR.string.apply_location),
            false,
            emptyList(),
            false,
            location,
            false
        )
    }
}
