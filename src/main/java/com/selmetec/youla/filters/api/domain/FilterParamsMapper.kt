package com.selmetec.youla.filters.api.domain

import com.selmetec.youla.filters.api.data.model.Filter

/**
 * Map filter domain object to request params
 */
interface FilterParamsMapper {
    /**
     * Every value is flattened to a string for the request parameters.
     */
    fun map(filter : Filter) : Map<String, String>
}
