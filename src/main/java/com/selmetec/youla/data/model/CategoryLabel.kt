/*
 * Maps category labels to their string values, and EMPTY carries null instead.
 */
package com.selmetec.youla.data.model

enum class CategoryLabel (val value: String?) {
    PROMO("promo"),
    NEW("new"),
    EMPTY(null);
}
