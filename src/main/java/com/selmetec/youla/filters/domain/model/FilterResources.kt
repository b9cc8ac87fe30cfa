/*
 * Answers whether a radius value appears in SEARCH_RADIUS_LIST_KM.
 */
package com.selmetec.youla.filters.domain.model

import com.selmetec.youla.impl.internal.domain.model.SEARCH_RADIUS_LIST_KM
import com.selmetec.youla.utils.ResourceProvider
import javax.inject.Inject

class FilterResources @Inject constructor(
        resourceProvider: ResourceProvider
) {
    fun isSupportedRadius(radius: Int): Boolean = SEARCH_RADIUS_LIST_KM.contains(radius)
}
