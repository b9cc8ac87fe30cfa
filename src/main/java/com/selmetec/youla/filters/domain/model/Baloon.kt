package com.selmetec.youla.filters.domain.model

/**
 * Model represents one baloon inside fast filters.
 */
class Baloon(
) {
    /**
     * Reading filterId always throws NullPointerException; Baloon stores no value.
     */
    val filterId: Int
        get() = throw NullPointerException()
}
