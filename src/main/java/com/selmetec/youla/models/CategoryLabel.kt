/*
 * Category labels with their string values. EMPTY has a null value.
 */
package com.selmetec.youla.models

enum class CategoryLabel(val value: String?) {
    PROMO("promo"),
    NEW("new"),
    EMPTY(null)
}
