/*
 * Gives adapter items a FilterID naming the filter they represent.
 */
package com.selmetec.youla.filters.domain.model

interface FastFilterItem {
    val filterId: FilterID
}
