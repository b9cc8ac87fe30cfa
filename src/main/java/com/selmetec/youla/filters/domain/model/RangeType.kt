/*
 * Kinds of value range a filter can hold; only price exists.
 */
package com.selmetec.youla.filters.domain.model

enum class RangeType {
    PRICE
}
