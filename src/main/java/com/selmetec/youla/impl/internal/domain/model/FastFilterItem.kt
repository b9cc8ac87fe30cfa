/*
 * Shared contract exposing the filter id of both fast filter item types.
 */
package com.selmetec.youla.impl.internal.domain.model

import com.selmetec.youla.filters.api.data.model.FilterID

interface FastFilterItem {
    val filterId: FilterID
}
