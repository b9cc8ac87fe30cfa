/*
 * An optional hook for handlers to receive a filter; it is ignored by default.
 */
package com.selmetec.youla.analitycs.helper.handler

import com.selmetec.youla.filters.data.model.Filter

interface FilterHandler {
    fun updateFilter(filter: Filter) {}
}
