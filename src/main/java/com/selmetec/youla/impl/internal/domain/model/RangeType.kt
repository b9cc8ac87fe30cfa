/*
 * Names the kinds of range ShowRangeDialog can open; only price exists.
 */
package com.selmetec.youla.impl.internal.domain.model

enum class RangeType {
    PRICE
}
