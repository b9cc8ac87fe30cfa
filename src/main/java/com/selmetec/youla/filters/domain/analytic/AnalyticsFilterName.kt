/*
 * Filter names reported to analytics, each paired with its string value; filterIdToFilterName maps
 * numeric filter ids onto these constants.
 */
package com.selmetec.youla.filters.domain.analytic

enum class AnalyticsFilterName(val value: String) {
    GEO("geo"),
    DISTANCE("distance"),
    PRICE("price"),
    DATE_PUBLISHED("date_published"),
    CATEGORY("category"),
    SORTING("sorting"),
    DELIVERY_AVAIALABLE("delivery_available"),
    PAYMENT_AVAILABLE("payment_available"),
    DISCOUNT_AVAILABLE("discount_available")
}
